/*
 * Launches WelcomeActivity under Robolectric with native graphics against a local Server, and
 * hands the screen to Screen with the given timing and name. The finally block stops the server
 * whatever the Screen calls do or throw.
 */
package com.dalnonor.touhaoxingzuo

import com.dalnonor.touhaoxingzuo.ui.activity.WelcomeActivity
import com.selrora.server.Server
import com.selrora.start.Screen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start command (README): the launcher under Robolectric with the server replacement up. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = Server.start(0)
        // Set before Screen.start so the launched app reads the local server's address.
        System.setProperty("app.server", server.url())
        try {
            Screen.start(WelcomeActivity::class.java, 3000)
            Screen.show("touhaoxingzuo")
        } finally {
            server.stop()
        }
    }
}
