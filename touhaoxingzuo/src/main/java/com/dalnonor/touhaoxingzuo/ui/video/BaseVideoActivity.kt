package com.dalnonor.touhaoxingzuo.ui.video

import androidx.appcompat.app.AppCompatActivity
import com.dalnonor.touhaoxingzuo.app.ext.dismissLoadingExt
import com.dalnonor.touhaoxingzuo.app.ext.showLoadingExt

/** Base of the video screens: the loading dialog while a video loads. */
abstract class BaseVideoActivity : AppCompatActivity() {

    fun showLoadingLive(message: String) {
        showLoadingExt(message)
    }

    fun dismissLoadingLive() {
        dismissLoadingExt()
    }
}
