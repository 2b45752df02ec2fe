/*
 * Shows a bottom-anchored share dialog. Tapping either of its two WeChat rows dismisses it and
 * sends an invite link through shareLinkToUser or shareLinkToCircle. The title and link come from
 * the fragment's appUserInfo and menuResponse at the moment of the tap, not when the dialog opens.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.view.Gravity

import androidx.navigation.NavController

import com.kongzue.wechatsdkhelper.WeChatShareUtil
import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.R

import per.goweii.anylayer.AnyLayer

class ProxyClickInviteSendAction(private val click: MeFragment.ProxyClick) :
    (NavController) -> Unit {

    override fun invoke(it: NavController) {
        // Built from requireContext(), so this must run while the fragment is attached.
        AnyLayer.dialog(click.fragment.requireContext())
            .contentView(R.layout.shared_dialog)
            .gravity(Gravity.BOTTOM)
            .backgroundDimDefault()
            // swipe direction flag: bottom
            .swipeDismiss(8)
            .onClickToDismiss(
                { _, view ->
                    when (view.id) {
                        // Both branches pass the same Link, built from the current nickname and
                        // menuResponse href; only the share target differs.
                        R.id.weixin_touch_layout -> {
                            WeChatShareUtil.shareLinkToUser(
                                appContext, WeChatShareUtil.Link(appContext, "在线连麦倾诉，多元互动，给焦虑的心情减减压！", "${click.fragment.appUserInfo?.nickname}邀请您加入庸心APP", click.fragment.menuResponse?.href, R.drawable.share_icon)
                            )
                        }
                        R.id.weixin_circle_touch_layout -> {
                            WeChatShareUtil.shareLinkToCircle(
                                appContext, WeChatShareUtil.Link(appContext, "在线连麦倾诉，多元互动，给焦虑的心情减减压！", "${click.fragment.appUserInfo?.nickname}邀请您加入庸心APP", click.fragment.menuResponse?.href, R.drawable.share_icon)
                            )
                        }
                        else -> {}
                    }
                },
                R.id.weixin_touch_layout,
                R.id.weixin_circle_touch_layout
            )
            .show()

    }
}
