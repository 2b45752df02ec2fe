/*
 * Starts the app from SplashActivity under Robolectric with native graphics, using the Screen
 * helper, after starting the test server and pointing the app at it through app.server. The server
 * is stopped in the finally block even if the run fails.
 */
package com.selrora.one_constellation;

import com.selrora.one_constellation.ui.activity.SplashActivity;
import com.selrora.server.Server;
import com.selrora.start.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start command (README): the launcher under Robolectric with the server replacement up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Server server = Server.start(0);
        System.setProperty("app.server", server.url());
        try {
            Screen.start(SplashActivity.class, 3000);
            Screen.show("one_constellation");
        } finally {
            server.stop();
        }
    }
}
