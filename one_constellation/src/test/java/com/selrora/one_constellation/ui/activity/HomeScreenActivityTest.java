/*
 * Opens the home filter screen from the main screen's menu button, with a saved session, and
 * checks its controls. The first sign checkbox carries its label and toggles on. The online option
 * and the OK button each show a toast, and OK finishes the screen. The filter screen is built from
 * the intent the main screen started, so it receives whatever the menu click put on it.
 */
package com.selrora.one_constellation.ui.activity;

import static com.selrora.one_constellation.ServerRule.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.selrora.one_constellation.MainActivity;
import com.selrora.one_constellation.MainActivityTest;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home filter screen, from the home tab's menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @After
    public void close() {
        MainActivityTest.closeMain();
    }

    @Test
    public void picksAndFinishes() {
        MainActivityTest.savedSession(rule);
        MainActivity main = MainActivityTest.launch();
        click(main, R.id.home_menu);
        Intent open = shadowOf(main).getNextStartedActivity();
        HomeScreenActivity screen = Robolectric.buildActivity(HomeScreenActivity.class, open).setup().get();
        CheckBox aries = screen.findViewById(R.id.screen_sign_1);
        assertEquals("白羊座", aries.getText().toString());
        // The click on the view id goes to the same CheckBox read above, so its checked state
        // reflects this tap.
        click(screen, R.id.screen_sign_1);
        assertTrue(aries.isChecked());
        click(screen, R.id.screen_online);
        assertEquals("在线", ShadowToast.getTextOfLatestToast());
        // OK comes last because it finishes the screen; the checks after it only read the toast
        // and the finishing flag.
        click(screen, R.id.btn_ok);
        assertEquals("完成", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
