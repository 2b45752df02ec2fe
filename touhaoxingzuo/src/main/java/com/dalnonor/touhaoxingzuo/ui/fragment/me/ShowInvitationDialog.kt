/*
 * Shows a centered, dimmed invitation-code dialog for MeFragment when invoked with a
 * NavController. Cancel hides the keyboard and dismisses the dialog, while confirm checks the
 * trimmed input and passes it to the fragment.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.navigation.NavController
import com.selrora.one_constellation.R
import com.dalnonor.touhaoxingzuo.app.ext.hideSoftKeyboard
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

class ShowInvitationDialog(private val fragment: MeFragment) : Function1<NavController, Unit> {

    override fun invoke(it: NavController) {
        AnyLayer.dialog(fragment.requireContext())
            .contentView(com.dalnonor.touhaoxingzuo.R.layout.invitation_dialog)
            .gravity(Gravity.CENTER)
            .backgroundDimDefault()
            .bindData { layer: Layer ->
                fragment.invitationDialog = layer
                // The layer was saved to fragment.invitationDialog above, so code outside this
                // builder can reach the open dialog.
                var canCel = layer.getView<TextView>(R.id.mTvUserOut)
                var confirm = layer.getView<TextView>(R.id.mTvUserConnMic)
                var editText = layer.getView<AppCompatEditText>(R.id.mEtInputLiveTitle)

                //取消按钮
                canCel?.setOnClickListener {
                    fragment.activity.hideSoftKeyboard()
                    layer.dismiss()
                }
                confirm?.setOnClickListener {
                    // Whitespace-only input such as "   " trims to empty, shows a toast and keeps
                    // the dialog open, while "  ab " sends "ab". Confirm never dismisses the
                    // dialog itself.
                    if (editText?.text?.trim().toString().isEmpty()){
                        fragment.showNormalToast("请输入邀请码")
                        return@setOnClickListener
                    }
                    fragment.invitationCode(editText?.text?.trim().toString())
                }
            }
            .show()
    }
}
