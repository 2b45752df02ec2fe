/*
 * Performs the action for one clicked menu entry. The action is picked by the code of the entry at
 * the stored position in the fragment's menuList. The wallet, invite-code, feedback and order
 * entries pass a navigation action to jumpByLogin. The other entries copy text, show a dial prompt
 * or a toast, or navigate straight to settings.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.content.Intent
import android.net.Uri
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.jumpByLogin
import com.dalnonor.touhaoxingzuo.app.ext.showMessage

internal class MenuItemClickRunnable(
    private val listener: MenuItemClickListener,
    private val position: Int
) :
    Runnable {

    override fun run() {
        // menuList is force-unwrapped, so it must be non-null when the click runs. A code that
        // matches no branch does nothing.
        when (listener.fragment.menuList!![position].code) {
            "wallet" -> jumpByLogin(listener.fragment.nav(), WalletNavigation)
            "wechat" -> listener.fragment.copy(listener.fragment.menuList!![position].specialText)
            "typeInviteCode" -> jumpByLogin(
                listener.fragment.nav(),
                ShowInvitationDialog(listener.fragment)
            )
            "feedback" -> jumpByLogin(listener.fragment.nav(), {
                listener.fragment.nav().navigateAction(R.id.action_meFragment_to_feedBackFragment)
            })
            "kefu" -> {
                // specialText is shown as the hotline number. Confirming the prompt builds a tel:
                // URI from it, and ACTION_DIAL then opens the dialer without placing the call.
                val specialText = listener.fragment.menuList!![position].specialText
                listener.fragment.showMessage(
                    specialText, "确定拨客服热线？", "确定",
                    { listener.fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$specialText"))) }, "取消"
                )
            }
            "order" -> jumpByLogin(listener.fragment.nav(), OrderListNavigation)
            "appScore" -> listener.fragment.showNormalToast(listener.fragment.getString(R.string.wm_dev))
            "setting" -> listener.fragment.nav().navigateAction(R.id.action_meFragment_to_settingFragment)
        }
    }
}
