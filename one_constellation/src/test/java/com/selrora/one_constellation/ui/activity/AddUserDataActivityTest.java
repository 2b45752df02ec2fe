/*
 * Robolectric tests of the profile screen shown after an SMS login by the seeded user 13800000003,
 * whose profile is not complete. openAndFill logs in through LoginActivity, builds the
 * AddUserDataActivity from the intent the login started, and fills in nickname, sex, birthday and
 * both places. It returns only after both adcodes are set. pickPlace and listIn drive the city
 * picker dialog by finding its ListView and clicking one row per level. Each test then submits and
 * checks the server's user record and the screen that follows.
 */
package com.selrora.one_constellation.ui.activity;

import static com.selrora.one_constellation.ServerRule.await;
import static com.selrora.one_constellation.ServerRule.click;
import static com.selrora.one_constellation.ServerRule.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selrora.one_constellation.MainActivity;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ServerRule;
import com.selrora.server.User;
import com.yalantis.ucrop.UCrop;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** After an SMS login of a user whose profile is not complete, the profile is filled in. */
@RunWith(RobolectricTestRunner.class)
public class AddUserDataActivityTest {
    /**
     * The seeded user with this phone starts out not completed, as the invite-code test confirms
     * after a refused submission.
     */
    private static final String PHONE = "13800000003";
    @Rule
    public ServerRule rule = new ServerRule();

    /** SMS login of the seed's incomplete user, then name, birth time and both places. */
    private AddUserDataActivity openAndFill() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_is_login);
        type(login, R.id.user_name, PHONE);
        click(login, R.id.btn_send);
        // The send button turns disabled once the code request has gone out, and only then can the
        // server's last code be read.
        await(() -> !login.findViewById(R.id.btn_send).isEnabled());
        type(login, R.id.code, rule.server.state.lastSmsCode(PHONE));
        click(login, R.id.btnLogin);
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
        // still returns it.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Robolectric does not launch activities that are started, so the profile screen is built
        // from the intent the login produced.
        AddUserDataActivity screen = Robolectric.buildActivity(AddUserDataActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        type(screen, R.id.edit_user, "小星");
        click(screen, R.id.btn_woman);
        click(screen, R.id.btn_birthday);
        // The birthday picker is confirmed with its default value; the test then expects the sign
        // "♑" and user.sign 9 from it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        // Rows 2,0,0 give "广东省 广州市 天河区 " with adcode 440106; rows 0,0,1 give "北京市 北京市 朝阳区 " with
        // adcode 110105, as the assertions in the first test show.
        pickPlace(screen, R.id.btn_birthplace, 2, 0, 0);
        pickPlace(screen, R.id.btn_address, 0, 0, 1);
        // The adcodes are private fields that are set asynchronously after a place is picked, so
        // they are read by reflection and awaited.
        await(() -> ReflectionHelpers.getField(screen, "birthplaceAdcode") != null
                && ReflectionHelpers.getField(screen, "addressAdcode") != null);
        return screen;
    }

    /** Opens the city picker and picks a row on each level. */
    public static void pickPlace(Activity screen, int button, int... rows) {
        // The same ListView is clicked once for each entry in rows, in order. performItemClick is
        // given no view, and the row number as both position and id.
        click(screen, button);
        ListView list = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int row : rows) {
            list.performItemClick(null, row, row);
        }
    }

    /**
     * Depth-first search in child order that returns the first ListView found, or null if there is
     * none. A view that is not a ViewGroup ends the loop at once.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void headPickedCroppedAndUploadedProfileSubmittedThenMain() throws Exception {
        AddUserDataActivity screen = openAndFill();
        assertEquals("♑", ((TextView) screen.findViewById(R.id.astro)).getText().toString());
        assertEquals("广东省 广州市 天河区 ", ((TextView) screen.findViewById(R.id.btn_birthplace)).getText().toString());

        // Storage and camera permissions are granted before the click, so the click is expected to
        // start a GET_CONTENT picker for a result.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(screen, R.id.img_layout);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real 16×16 PNG is written to the cache directory to stand as the picked image.
        File picked = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Feeding the picker's result back starts UCrop with an output URI. The test plays the
        // cropper by copying the picked file to that path and returning it. Files.copy fails if
        // the target already exists.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.copy(picked.toPath(), new File(cropped.getPath()).toPath());
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        // Clears the activities started so far, so the peek below only sees what the submission
        // starts.
        shadowOf(screen).clearNextStartedActivities();
        type(screen, R.id.edit_invitation, "A1B2C3");
        click(screen, R.id.btn_ok);
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        User user = rule.server.state.userByPhone(PHONE);
        assertTrue(user.completed);
        assertEquals("小星", user.nickname);
        // After btn_woman, sex is 0; sign 9 matches the "♑" shown for the default birthday.
        assertEquals(0, user.sex);
        assertEquals(9, user.sign);
        assertEquals("440106", user.birthAdCode);
        assertEquals("北京市 北京市 朝阳区 ", user.livePlace);
        assertEquals("110105", user.liveAdCode);
        // The seed resolves invite code "A1B2C3" to inviter 10001.
        assertEquals("10001", user.inviterId);
        // The stored file key is the last path segment of headUrl. Its bytes equal the picked PNG
        // because the "crop" was a plain copy.
        String key = user.headUrl.substring(user.headUrl.lastIndexOf('/') + 1);
        assertTrue(key.startsWith("user_head_" + user.id + "_"));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), rule.server.state.file(key));
    }

    @Test
    public void anUnknownInviteCodeStopsTheSubmission() {
        AddUserDataActivity screen = openAndFill();
        type(screen, R.id.edit_invitation, "NOSUCH");
        click(screen, R.id.btn_ok);
        await(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        // A refused invite code leaves the profile not completed and starts no next screen.
        assertFalse(rule.server.state.userByPhone(PHONE).completed);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
