/*
 * Shows a screen of transfer account details with a customer-service hint, and lets the user copy
 * the account number or a cached WeChat text to the clipboard. initView wires ProxyClick into the
 * data binding, fills two TextViews and turns the status-bar font dark. onDestroyView turns that
 * font light again. Both copy actions go through copy, which puts plain text on the clipboard and
 * shows a toast.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.dalnonor.library.ext.nav
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.databinding.FragmentLevelUpdateBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.ConsultInfoViewModel

class LevelUpdateFragment : BaseFragment<ConsultInfoViewModel, FragmentLevelUpdateBinding>() {
    override fun layoutId(): Int = R.layout.fragment_level_update

    override fun initView(savedInstanceState: Bundle?) {
        // The layout's click bindings call into this ProxyClick instance.
        mDatabind.click = ProxyClick()
        requireView().findViewById<TextView>(R.id.mTvCommTitle).text =
            "对公转账加入股东合伙人"
        requireView().findViewById<TextView>(R.id.mTvtip).text =
            Html.fromHtml("为了给尊贵的用户提供极致的体验，请您添加<font color='#6778FF' size='12'>官方客服微信</font>")
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f) //状态栏字体深色
                .navigationBarColor(R.color.white) //导航栏颜色
                .transparentStatusBar() //透明状态栏
                .init()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    inner class ProxyClick {
        /**
         * 复制
         */
        fun goCopy() {
            // Reads the account number TextView's text at click time, so it copies whatever that
            // view shows at that moment.
            copy(requireView().findViewById<TextView>(R.id.mTvAccoutNum).text.toString())
        }
        /**
         * 复制
         */
        fun goCopyWechat() {
            // Copies the cached CacheUtil.wechatText rather than any text on screen.
            copy(CacheUtil.wechatText)
        }
        /**
         * 返回
         */
        fun goBack() {
            nav().navigateUp()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f) //恢复状态栏字体浅色
                .navigationBarColor(R.color.white) //导航栏颜色
                .transparentStatusBar() //透明状态栏
                .init()
    }

    private fun copy(data:String) {
        val clipboardManager =
            activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clipData = ClipData.newPlainText(null, data)
        // If the clipboard service lookup gives null, nothing is copied, and the toast below still
        // runs.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData)
        }
        showNormalToast("复制成功")
    }
}
