/*
 * Switches the live screen into the game view from a background thread. After waiting 500 ms, it
 * works on the main thread: it shows the web container, hides three live-room icons, picks
 * controls by user type, resizes the bottom bar and loads the game page. The page is mGameUrl when
 * set, otherwise a built-in address carrying the cached access token, user type and room ID as
 * query parameters. The agent returned by preWeb is stored in mAgentWeb, which ReleaseMicCallback
 * later uses to run JavaScript.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils as Utils
import com.lihang.ShadowLayout
import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.ui.fragment.live.entity.DimensUtil

class StartGameThread(private val fragment: LiveDetailsFragment) : Thread(){
    override fun run() {
        super.run()
        try {
            // An interrupt during this wait lands in the catch below, and the UI switch never
            // happens.
            sleep(500)
            // The fragment's view must still exist when this block runs, because requireView
            // throws otherwise.
            Utils.runOnUiThread {
                visible(fragment.requireView().findViewById<LinearLayout>(R.id.webcontent))
                gone(fragment.requireView().findViewById<ImageView>(R.id.mIvLiveBack))
                gone(fragment.requireView().findViewById<ImageView>(R.id.mIvTaLuoGame))
                gone(fragment.requireView().findViewById<ImageView>(R.id.mIvHaveYhq))
                // User type 1 gets the exit button in place of the mic button; every other value
                // gets the mic button.
                when (fragment.mUserType) {
                    1 -> {
                        gone(fragment.requireView().findViewById<ImageView>(R.id.mIvConnMai))
                        visible(fragment.requireView().findViewById<ShadowLayout>(R.id.mShadowExitTaluo))
                    }
                    else -> {
                        visible(fragment.requireView().findViewById<ImageView>(R.id.mIvConnMai))
                        gone(fragment.requireView().findViewById<ShadowLayout>(R.id.mShadowExitTaluo))
                    }
                }
                val layoutParams =
                        fragment.requireView().findViewById<LinearLayout>(R.id.mLLLiveBottom).layoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = DimensUtil.dp2px(appContext, 100f)
                // Assigning the params back makes the bar lay itself out again at 100 dp,
                // converted to pixels, with wrap-content width.
                fragment.requireView().findViewById<LinearLayout>(R.id.mLLLiveBottom).layoutParams = layoutParams
                LogUtils.e("url==========${fragment.mGameUrl}")
                val url = "http://192.168.1.112/game/index.html" +
                        "?userToken=${CacheUtil.accessToken}" +
                        "&userType=${fragment.mUserType}" +
                        "&roomId=${fragment.roomId}"
                // If preWeb is null, mAgentWeb becomes null, and later JavaScript calls made
                // through it are skipped.
                fragment.mAgentWeb = if (fragment.mGameUrl != null) {
                    fragment.preWeb?.go(fragment.mGameUrl)
                } else {
                    fragment.preWeb?.go(url)
                }
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }
}
