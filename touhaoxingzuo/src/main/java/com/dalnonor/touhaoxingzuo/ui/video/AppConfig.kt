package com.dalnonor.touhaoxingzuo.ui.video

/** The app id the player was opened for, and whether it shows the stick. */
object AppConfig {
    var APP_ID: String = ""
    var SHOW_STICK: Boolean = false
}
