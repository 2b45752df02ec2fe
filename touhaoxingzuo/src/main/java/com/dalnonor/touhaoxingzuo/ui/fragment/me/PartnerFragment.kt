/*
 * Shows the partner-rights screen, with a row of seven level tabs from the ordinary consultant up
 * to the shareholder partner. initView reads the stored partner level once and opens the matching
 * tab: level "7" opens tab 7 and any other value opens tab 6. Tab clicks reach the ProxyClick
 * methods through the data-binding click variable. Each tab handler rewrites the same shared
 * views: the underline markers, the price, the revenue share and the example text. Because later
 * handlers overwrite what earlier ones set, every handler must set every view it relies on. The
 * status-bar style set in initView is reversed in onDestroyView.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.library.ext.view.gone
import com.dalnonor.library.ext.view.invisible
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.jumpByLogin
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.databinding.FragmentPartnerBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.ConsultInfoViewModel

/**
 * The ConsultInfoViewModel type parameter is not used by any code here, because both
 * createObserver and lazyLoadData are empty.
 */
class PartnerFragment : BaseFragment<ConsultInfoViewModel, FragmentPartnerBinding>() {
    override fun layoutId(): Int = R.layout.fragment_partner

    override fun initView(savedInstanceState: Bundle?) {
        // Assign the handler before any user input so the binding has a click target. The views
        // are then looked up by id through requireView(), which throws if the view hierarchy is
        // not yet created.
        mDatabind.click = ProxyClick()
        val mTvCommTitle = requireView().findViewById<TextView>(R.id.mTvCommTitle)
        mTvCommTitle.text = "合伙人权益"
        // Sets light status-bar icons on a transparent bar for this screen. onDestroyView restores
        // dark icons with the same 0.2f alpha.
        ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .navigationBarColor(R.color.white)
            .transparentStatusBar().init()
        val mView2 = requireView().findViewById<TextView>(R.id.mView2)
        // The bold label depends only on the cached level. The string "7" picks the shareholder
        // wording, and every other value picks the strategic wording, including an empty or
        // unknown level.
        mView2.text =
            Html.fromHtml("您现在享受到权益是 <b>" + (if (CacheUtil.getPartnerLevel() == "7") "股东合伙人" else "战略合伙人") + "权益</b>")
        // Same test as above, so the "current" flag and the tab opened at start always agree.
        // mTvCurrentFlag2 marks tab 7 and mTvCurrentFlag marks tab 6.
        if (CacheUtil.getPartnerLevel() == "7") {
            requireView().findViewById<TextView>(R.id.mTvCurrentFlag2).visible()
            level7Click()
        } else {
            requireView().findViewById<TextView>(R.id.mTvCurrentFlag).visible()
            level6Click()
        }
    }

    /**
     * Puts data on the clipboard as plain text with a null label, then shows a success toast. If
     * the fragment has no activity, the clipboard manager is null and only the toast runs.
     */
    private fun copy(data: String) {
        val clipboardManager =
            activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clipData = ClipData.newPlainText(null, data)
        clipboardManager?.setPrimaryClip(clipData)
        showNormalToast("复制成功")
    }

    /**
     * Fills the shared views for tab 7, both at start and when tab 7 is clicked. It shows marker 7
     * and hides the other six with invisible, so the tab row keeps its layout.
     */
    private fun level7Click() {
        requireView().findViewById<TextView>(R.id.mTvBottomView7).visible()
        requireView().findViewById<TextView>(R.id.mTvBottomView1).invisible()
        requireView().findViewById<TextView>(R.id.mTvBottomView2).invisible()
        requireView().findViewById<TextView>(R.id.mTvBottomView3).invisible()
        requireView().findViewById<TextView>(R.id.mTvBottomView5).invisible()
        requireView().findViewById<TextView>(R.id.mTvBottomView6).invisible()
        requireView().findViewById<TextView>(R.id.mTvBottomView4).invisible()
        // Tab 7 is the only tab that shows the button row, the image and the tip text. Every other
        // tab sets these three to gone.
        requireView().findViewById<LinearLayout>(R.id.mRlBtn).visible()
        requireView().findViewById<ImageView>(R.id.mIvYhImg).visible()
        requireView().findViewById<TextView>(R.id.mIvTipTxt).visible()
        val mTvYhMoney = requireView().findViewById<TextView>(R.id.mTvYhMoney)
        // Paint.setFlags replaces the whole flag set, so any other flags on this paint are
        // cleared. No other path resets these flags, so once tab 7 has been shown, the
        // strike-through stays on mTvYhMoney.
        val paint = mTvYhMoney.getPaint()
        // strike-through price with anti-aliasing
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        val mIvTipTxt = requireView().findViewById<TextView>(R.id.mIvTipTxt)
        mIvTipTxt.text = Html.fromHtml("为了给尊贵的用户提供极致的体验，请您添加<font color='#6778FF' size='12'>官方客服微信</font>")
        val mTvConsultLevel = requireView().findViewById<TextView>(R.id.mTvConsultLevel)
        mTvConsultLevel.text = "股东合伙人"
        // mTvHowMY is made visible again because tab 1 hides it with gone, and the user may have
        // clicked tab 1 earlier.
        requireView().findViewById<TextView>(R.id.mTvHowMY).visible()
        val mTvHowMY = requireView().findViewById<TextView>(R.id.mTvHowMY)
        mTvHowMY.text = "¥100000/永久"
        val mTvPartnerText = requireView().findViewById<TextView>(R.id.mTvPartnerText)
        mTvPartnerText.text = "将会获得连麦总收益的100%"
        val mTvPartnerText2 = requireView().findViewById<TextView>(R.id.mTvPartnerText2)
        // Worked figure: 100% of 20000 is 20000 a month. An ordinary consultant at 50% gets 10000,
        // so the gap is 10000 × 12 = 120000 a year.
        mTvPartnerText2.text = "若每月连麦总收益20000元，可得收益20000元，相比普通咨询师权益每年收益多出120000元"
    }

    /**
     * Fills the shared views for tab 6, at start for any level other than "7" and on a tab 6
     * click. It hides the three extras that only tab 7 shows.
     */
    private fun level6Click() {
        requireView().findViewById<TextView>(R.id.mTvBottomView6).visible()
        requireView().findViewById<TextView>(R.id.mTvBottomView1).invisible()
        requireView().findViewById<TextView>(R.id.mTvBottomView2).invisible()
        requireView().findViewById<TextView>(R.id.mTvBottomView3).invisible()
        requireView().findViewById<TextView>(R.id.mTvBottomView5).invisible()
        requireView().findViewById<TextView>(R.id.mTvBottomView4).invisible()
        requireView().findViewById<TextView>(R.id.mTvBottomView7).invisible()
        requireView().findViewById<LinearLayout>(R.id.mRlBtn).gone()
        requireView().findViewById<ImageView>(R.id.mIvYhImg).gone()
        requireView().findViewById<TextView>(R.id.mIvTipTxt).gone()
        val mTvConsultLevel = requireView().findViewById<TextView>(R.id.mTvConsultLevel)
        mTvConsultLevel.text = "战略合伙人"
        // This is shown again for the same reason as in level7Click: tab 1 removes the price view.
        requireView().findViewById<TextView>(R.id.mTvHowMY).visible()
        val mTvHowMY = requireView().findViewById<TextView>(R.id.mTvHowMY)
        mTvHowMY.text = "¥50000/年"
        val mTvPartnerText = requireView().findViewById<TextView>(R.id.mTvPartnerText)
        mTvPartnerText.text = "将会获得连麦总收益的90%"
        val mTvPartnerText2 = requireView().findViewById<TextView>(R.id.mTvPartnerText2)
        // Worked figure: 90% of 20000 is 18000, which is 8000 a month more than the ordinary 50%.
        // Over a year that is 8000 × 12 = 96000.
        mTvPartnerText2.text = "若每月连麦总收益20000元，可得收益18000元，相比普通咨询师权益每年收益多出96000元"
    }

    override fun createObserver() {

    }

    override fun lazyLoadData() {

    }

    override fun onBackPressed() = false

    /**
     * Restores dark status-bar icons after the view is torn down, undoing the light style that
     * initView set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .transparentStatusBar().init()
    }

    /**
     * An inner class, so its handlers can reach the fragment's requireView, nav and copy. Each
     * handler assumes the fragment's view still exists when it runs.
     */
    inner class ProxyClick {
        fun goBack() {
            nav().navigateUp()
        }

        fun goCopyWechat() {
            // Copies whatever text CacheUtil currently returns for the contact; the text is read
            // at click time, not cached here.
            copy(CacheUtil.getWechatText())
        }

        fun updateBtn() {
            // Navigation runs only inside the block passed to jumpByLogin. The action id starts
            // from the main fragment's graph entry, so the action must exist for the current
            // destination.
            nav().jumpByLogin {
                nav().navigateAction(
                    R.id.action_mainfragment_to_levelUpdateFragment
                )
            }
        }

        /**
         * Tab 1 is the only tab that removes the price view, because it has no fee. Every other
         * tab re-shows that view before writing its price.
         */
        fun mTvDefClick1() {
            requireView().findViewById<TextView>(R.id.mTvBottomView1).visible()
            requireView().findViewById<TextView>(R.id.mTvBottomView2).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView3).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView4).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView5).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView6).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView7).invisible()
            requireView().findViewById<LinearLayout>(R.id.mRlBtn).gone()
            requireView().findViewById<ImageView>(R.id.mIvYhImg).gone()
            requireView().findViewById<TextView>(R.id.mIvTipTxt).gone()
            val mTvConsultLevel = requireView().findViewById<TextView>(R.id.mTvConsultLevel)
            mTvConsultLevel.text = "普通咨询师"

            val mTvHowMY = requireView().findViewById<TextView>(R.id.mTvHowMY)
            mTvHowMY.gone()
            val mTvPartnerText = requireView().findViewById<TextView>(R.id.mTvPartnerText)
            mTvPartnerText.text = "将会获得连麦总收益的50%"
            val mTvPartnerText2 = requireView().findViewById<TextView>(R.id.mTvPartnerText2)
            // The base case for the comparisons in tabs 2 to 5: 50% of 10000 gives 5000 a month.
            // Those tabs quote their extra yearly income against this 5000.
            mTvPartnerText2.text = "若每月连麦总收益10000元，可得收益5000元"
        }

        /**
         * Tab handlers 1 to 5 all follow one pattern: show their own marker, hide the other six,
         * remove the tab-7 extras, then write the level name, price and text.
         */
        fun mTvDefClick2() {
            requireView().findViewById<TextView>(R.id.mTvBottomView2).visible()
            requireView().findViewById<TextView>(R.id.mTvBottomView1).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView3).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView4).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView5).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView6).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView7).invisible()
            requireView().findViewById<LinearLayout>(R.id.mRlBtn).gone()
            requireView().findViewById<ImageView>(R.id.mIvYhImg).gone()
            requireView().findViewById<TextView>(R.id.mIvTipTxt).gone()
            val mTvConsultLevel = requireView().findViewById<TextView>(R.id.mTvConsultLevel)
            mTvConsultLevel.text = "初级合伙人"
            requireView().findViewById<TextView>(R.id.mTvHowMY).visible()
            val mTvHowMY = requireView().findViewById<TextView>(R.id.mTvHowMY)
            mTvHowMY.text = "¥1000/年"
            val mTvPartnerText = requireView().findViewById<TextView>(R.id.mTvPartnerText)
            mTvPartnerText.text = "将会获得连麦总收益的60%"
            val mTvPartnerText2 = requireView().findViewById<TextView>(R.id.mTvPartnerText2)
            // Worked figure: 60% of 10000 is 6000, which is 1000 a month above the 5000 base. Over
            // a year that is 1000 × 12 = 12000.
            mTvPartnerText2.text =
                "若每月连麦总收益10000元，可得收益6000元，相比普通咨询师权益每年收益多出12000元"
        }

        /**
         * Same pattern as the handlers above, with marker 3 shown and the 65% tier written.
         */
        fun mTvDefClick3() {
            requireView().findViewById<TextView>(R.id.mTvBottomView3).visible()
            requireView().findViewById<TextView>(R.id.mTvBottomView1).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView2).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView4).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView5).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView6).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView7).invisible()
            requireView().findViewById<LinearLayout>(R.id.mRlBtn).gone()
            requireView().findViewById<ImageView>(R.id.mIvYhImg).gone()
            requireView().findViewById<TextView>(R.id.mIvTipTxt).gone()
            val mTvConsultLevel = requireView().findViewById<TextView>(R.id.mTvConsultLevel)
            mTvConsultLevel.text = "中级合伙人"
            requireView().findViewById<TextView>(R.id.mTvHowMY).visible()
            val mTvHowMY = requireView().findViewById<TextView>(R.id.mTvHowMY)
            mTvHowMY.text = "¥3000/年"
            val mTvPartnerText = requireView().findViewById<TextView>(R.id.mTvPartnerText)
            mTvPartnerText.text = "将会获得连麦总收益的65%"
            val mTvPartnerText2 = requireView().findViewById<TextView>(R.id.mTvPartnerText2)
            // Worked figure: 65% of 10000 is 6500, which is 1500 a month above the base. Over a
            // year that is 1500 × 12 = 18000.
            mTvPartnerText2.text =
                "若每月连麦总收益10000元，可得收益6500元，相比普通咨询师权益每年收益多出18000元"

        }

        /**
         * Same pattern, with marker 4 shown and the 70% tier written.
         */
        fun mTvDefClick4() {
            requireView().findViewById<TextView>(R.id.mTvBottomView4).visible()
            requireView().findViewById<TextView>(R.id.mTvBottomView1).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView2).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView3).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView5).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView6).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView7).invisible()
            requireView().findViewById<LinearLayout>(R.id.mRlBtn).gone()
            requireView().findViewById<ImageView>(R.id.mIvYhImg).gone()
            requireView().findViewById<TextView>(R.id.mIvTipTxt).gone()

            val mTvConsultLevel = requireView().findViewById<TextView>(R.id.mTvConsultLevel)
            mTvConsultLevel.text = "高级合伙人"
            requireView().findViewById<TextView>(R.id.mTvHowMY).visible()
            val mTvHowMY = requireView().findViewById<TextView>(R.id.mTvHowMY)
            mTvHowMY.text = "¥5000/年"
            val mTvPartnerText = requireView().findViewById<TextView>(R.id.mTvPartnerText)
            mTvPartnerText.text = "将会获得连麦总收益的70%"
            val mTvPartnerText2 = requireView().findViewById<TextView>(R.id.mTvPartnerText2)
            // Worked figure: 7000 minus 5000 is 2000 a month, which gives 24000 a year.
            mTvPartnerText2.text =
                "若每月连麦总收益10000元，可得收益7000元，相比普通咨询师权益每年收益多出24000元"

        }

        /**
         * Same pattern, with marker 5 shown and the 80% tier written.
         */
        fun mTvDefClick5() {
            requireView().findViewById<TextView>(R.id.mTvBottomView5).visible()
            requireView().findViewById<TextView>(R.id.mTvBottomView1).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView2).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView3).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView4).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView6).invisible()
            requireView().findViewById<TextView>(R.id.mTvBottomView7).invisible()
            requireView().findViewById<LinearLayout>(R.id.mRlBtn).gone()
            requireView().findViewById<ImageView>(R.id.mIvYhImg).gone()
            requireView().findViewById<TextView>(R.id.mIvTipTxt).gone()
            val mTvConsultLevel = requireView().findViewById<TextView>(R.id.mTvConsultLevel)
            mTvConsultLevel.text = "荣誉合伙人"
            requireView().findViewById<TextView>(R.id.mTvHowMY).visible()
            val mTvHowMY = requireView().findViewById<TextView>(R.id.mTvHowMY)
            mTvHowMY.text = "¥10000/年"
            val mTvPartnerText = requireView().findViewById<TextView>(R.id.mTvPartnerText)
            mTvPartnerText.text = "将会获得连麦总收益的80%"
            val mTvPartnerText2 = requireView().findViewById<TextView>(R.id.mTvPartnerText2)
            // Worked figure: 8000 minus 5000 is 3000 a month, which gives 36000 a year. Note that
            // tabs 6 and 7 base their examples on 20000 a month, not 10000.
            mTvPartnerText2.text =
                "若每月连麦总收益10000元，可得收益8000元，相比普通咨询师权益每年收益多出36000元"

        }

        /**
         * Reuses the start-up routine, so clicking tab 6 gives the same result as opening the
         * screen with a non-"7" level.
         */
        fun mTvDefClick6() {
            level6Click()
        }

        fun mTvDefClick7() {
            // Clicking tab 7 applies the strike-through paint flags again; the result is the same
            // as applying them once.
            level7Click()
        }
    }

}
