package com.selrora.one_constellation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.TimeUtils;
import com.selrora.server.JavaAppRoutes;
import com.selrora.server.State;
import com.selrora.server.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A seed user's session saved as a login saves it, and the screens the user opens from the main screen. */
public final class AppSession {
    private AppSession() {
    }

    public static User signIn(ServerRule rule, long id) {
        Context app = RuntimeEnvironment.getApplication();
        User user = rule.server.state.user(id);
        State.Session s = rule.server.state.issue(user);
        SpUtils.put(app, "the_first_time", true);
        SpUtils.put(app, "token", "Bearer " + s.accessToken);
        SpUtils.put(app, "ref_token", s.refreshToken);
        SpUtils.put(app, "expire_in", TimeUtils.getCurrentTime() + State.ACCESS_SECONDS);
        SpUtils.put(app, "phone", user.phone);
        SpUtils.put(app, "user", new Gson().toJson(JavaAppRoutes.userBean(rule.server.state, user)));
        return user;
    }

    /** The main screen from the launcher, with the tab of that bottom-bar id shown; answers the tab's fragment. */
    public static Fragment tab(int tabId, int slot) {
        MainActivity main = MainActivityTest.launch();
        ServerRule.click(main, tabId);
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":" + slot);
    }

    /** A tap on a view, then the main looper runs (ButterKnife takes the next tap only after that). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen from last started, started as the system starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Same, from a fragment's screen. */
    public static <T extends Activity> T next(Fragment from, Class<T> type) {
        return next(from.requireActivity(), type);
    }

    /** The row view of data position of a list (laid out first). */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        int header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        return list.findViewHolderForAdapterPosition(header + position).itemView;
    }

    /** The showing dialog that holds a view of that id; null when none. */
    public static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /** A dialog shows that text in its view of that id. */
    public static boolean dialogShows(int id, String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.findViewById(id);
            if (d.isShowing() && v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        }
        return false;
    }
}
