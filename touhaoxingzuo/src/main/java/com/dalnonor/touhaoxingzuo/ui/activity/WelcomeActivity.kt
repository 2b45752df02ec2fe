/*
 * Launch screen that chooses between a privacy dialog and a short delayed hand-off to
 * MainActivity. initView reads a cached flag: when the flag is set, a dialog that cannot be
 * dismissed offers links to two web pages in BrowserActivity and two buttons, one that closes the
 * screen and one that enters MainActivity. When the flag is unset, MainActivity starts after 700
 * ms. Both routes into MainActivity clear the flag and fade between screens, while the closing
 * button sets it so the dialog returns on the next launch.
 */
package com.dalnonor.touhaoxingzuo.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.ui.fragment.web.BrowserActivity
import com.umeng.analytics.MobclickAgent
import per.goweii.anylayer.AnyLayer

class WelcomeActivity  : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        initView()
       initStatusBar()
    }

    /**
     * 初始化沉浸式
     */
    private fun initStatusBar() {
        // Dark status bar text over a transparent status bar, with the navigation bar given the
        // white colour resource.
        ImmersionBar.with(this).statusBarDarkFont(true, 1.0f).navigationBarColor(
            R.color.white
        ).transparentStatusBar().init()
    }


    internal fun startBrowserActivity(mode: Int, mGameUrl: String, title: String) {
        val intent = Intent()
        intent.setClass(this, BrowserActivity::class.java)
        intent.putExtra("param_url", mGameUrl)
        intent.putExtra("param_mode", mode) //WebView加载方式
        intent.putExtra("TITLE", title)
        intent.putExtra("clickTime", System.currentTimeMillis())
        // A negative request code makes this behave like a plain start, so no result is delivered
        // back to this activity.
        this.startActivityForResult(intent, -1)
    }

    private fun showPrivacyDialog() {

        // Outside touches and the back key are all disabled, so the dialog closes only through the
        // two buttons passed to onClickToDismiss.
        AnyLayer.dialog(this).contentView(R.layout.dialog_privacy).gravity(Gravity.CENTER).cancelableOnTouchOutside(false)
            .outsideInterceptTouchEvent(false).outsideTouchedToDismiss(false).cancelableOnClickKeyBack(false).backgroundDimAmount(0.5f).bindData({ layer->


                val mTvFwxy = layer.getView<TextView>(R.id.mTvFwxy)
                val mTvYszc = layer.getView<TextView>(R.id.mTvYszc)
                mTvFwxy?.setOnClickListener {
                    startBrowserActivity(0, "http://203.0.113.1/consult/user.html", "用户协议")
                }
                mTvYszc?.setOnClickListener {
                    startBrowserActivity(0, "http://203.0.113.1/consult/privacy.html", "隐私政策")
                }

            }
            ).onClickToDismiss({ layer, view->
                when (view.id) {
                    // Declining finishes the screen and keeps the flag set, so the dialog appears
                    // again on the next launch.
                    R.id.mTvShaoD -> {finish()
                    CacheUtil.setSwhoPrivacy(true)
                        layer.dismiss()
                    }
                    R.id.mTvConnMic -> {
                        layer.dismiss()
                        // Accepting clears the flag, so later launches skip the dialog and take
                        // the delayed path in initView.
                        CacheUtil.setSwhoPrivacy(false)
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                        overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                        )

                    }

            } },R.id.mTvShaoD,R.id.mTvConnMic).show()

    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }


    private fun initView() {
        val intent = getIntent()
        // A launch that only brings an existing task to the front finishes this screen at once
        // instead of running the splash again.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) { // 防止从桌面重复启动到启动页
            finish()
            return
        }
        if(CacheUtil.isSwhoPrivacy()){
            showPrivacyDialog()
        }else{
            CacheUtil.setSwhoPrivacy(false)
            // The 700 ms delay is posted on the welcome1 layout, so MainActivity opens only after
            // this view has been shown briefly.
            findViewById<LinearLayout>(R.id.welcome1).postDelayed({
                startActivity(Intent(this, MainActivity::class.java))
                finish()
                overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
            }, 700)
        }

    }

    private fun isImmersionBarEnabled(): Boolean {
        return true
    }

}
