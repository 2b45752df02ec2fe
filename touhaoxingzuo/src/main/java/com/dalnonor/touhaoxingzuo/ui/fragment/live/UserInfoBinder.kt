/*
 * Fills the bottom user-info dialog from detail.dataIt and wires up its buttons. The viewer's own
 * profile hides the follow and action views, and only the room's consultant gets the shut-up, mute
 * and kick controls at full opacity. The shut-up state lives on the fragment in isShutUp and
 * mTvjinyan, so the click handler reads it at click time and the status request sent here can
 * change it later. Follow clicks go through AttentionClickListener to AttentionCallback, which
 * flips the same label.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hyphenate.chat.EMClient
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.CommUserInfoResponse
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import per.goweii.anylayer.Layer

class UserInfoBinder(val detail: UserInfoDetailHandler,private val shutupInlined: CommUserInfoResponse):Layer.DataBinder{
    override fun bindData(layer: Layer) {
        val fragment = detail.handler.observer.fragment
        // Each lookup may return null, and every later use goes through ?., so a view missing from
        // the layout is skipped instead of throwing.
        val mTVConsultInfo: TextView? = layer.getView(R.id.mTvConsultInfo)
        val mTVConsultInfoID: TextView? = layer.getView(R.id.mTvConsultInfoID)
        val mIVUserIcon: ImageView? = layer.getView(com.selrora.one_constellation.R.id.mIvUserIcon)
        val mIVSexUrl: ImageView? = layer.getView(R.id.mIvSexUrl)
        val mIVSignUrl: ImageView? = layer.getView(com.selrora.one_constellation.R.id.mIvSignUrl)
        val mTVfands: TextView? = layer.getView(com.selrora.one_constellation.R.id.mTvFands)
        // Kept on the fragment so that its observers can relabel this button after the dialog is
        // bound.
        fragment.mTvjinyan = layer.getView(R.id.mTvjinyan)
        val mTVmute: TextView? = layer.getView(R.id.mTvMute)
        val mTVjubao: TextView? = layer.getView(R.id.mTvJubao)
        val mTVlogout: TextView? = layer.getView(R.id.mTvLogout)
        val mLLME: LinearLayout? = layer.getView(R.id.mLLME)
        val mIVAttention: TextView? = layer.getView(R.id.mIvAttention)

        // The own profile shows neither the follow button nor the extra actions
        if (detail.dataIt.userId.toString() == CacheUtil.userID) {
            mLLME?.gone()
            mIVAttention?.gone()
        } else {
            mLLME?.visible()
            mIVAttention?.visible()
        }


        // Both sides are compared as strings, so a meToHim of 1 shows the follow style and any
        // other value shows 已关注.
        if (detail.dataIt.meToHim.toString() == 1.toString()){
            mIVAttention?.setBackgroundResource(R.drawable.button_shap_ff7fae)
            mIVAttention?.setTextColor(Color.parseColor("#ffffff"))
            mIVAttention?.setText("关注Ta")
        }else{
            mIVAttention?.setBackgroundResource(R.drawable.item_banned_list_btn_back)
            mIVAttention?.setTextColor(Color.parseColor("#CBCBCB"))
            mIVAttention?.setText("已关注")
        }
        // The listener gets this binder for the user id and the same label, whose text the
        // callback later reads to choose the flipped style.
        mIVAttention?.setOnClickListener(AttentionClickListener(this,mIVAttention))

        // Only the consultant hosting the room may mute, silence or kick users
        if (fragment.liveResponse!!.consultantRelResponse.consultantId.toString() == CacheUtil.userID) {

            // In the host branch the controls are at full opacity and clickable; liveResponse must
            // be set, or the !! above throws.
            fragment.mTvjinyan?.alpha = 1f
            mTVmute?.alpha = 1f
            mTVlogout?.alpha = 1f
            fragment.mTvjinyan?.isClickable = true
            mTVmute?.isClickable = true
            mTVlogout?.isClickable = true
            // Only a payload whose string form is exactly "false" sets isShutUp to true, which
            // makes the button call shutupOut. The payload is this user's card, so the button
            // starts as 禁言; the room's answer to shutupByUserID below turns it to 解除禁言 when
            // the user is shut up (the mShutupStatusResult observer in LiveDetailsFragment).
            if (shutupInlined.toString() == "false") {
                fragment.isShutUp = true
                fragment.mTvjinyan?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, R.drawable.live_user_icon1_off, 0, 0
                )
                fragment.mTvjinyan?.setText("解除禁言")
            } else {
                fragment.isShutUp = false

                fragment.mTvjinyan?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, R.drawable.live_user_icon1, 0, 0
                )
                fragment.mTvjinyan?.setText("禁言")

            }
            fragment.requestLiveDetailsViewModel.shutupByUserID(fragment.roomId, detail.dataIt.userId.toString())
        } else {
            fragment.mTvjinyan?.alpha = 0.5f
            mTVmute?.alpha = 0.5f
            mTVlogout?.alpha = 0.5f
            fragment.mTvjinyan?.isClickable = false
            mTVmute?.isClickable = false
            mTVlogout?.isClickable = false
        }

        mTVConsultInfo?.text = detail.dataIt.nickname
        mTVfands?.text = detail.dataIt.fans.toString()
        // For example, userId 1024 is shown as ID:1024.
        mTVConsultInfoID?.text = "ID:" + detail.dataIt.userId


        // A null URL leaves that image as the layout draws it; the gender and sign icons load with
        // a zero corner radius on all corners.
        if (detail.dataIt.headUrl != null)
            mIVUserIcon?.load(detail.dataIt.headUrl)
        if (detail.dataIt.genderUrl != null)
            mIVSexUrl?.load(detail.dataIt.genderUrl, 0f, RoundedCornersTransformation.CornerType.ALL)
        if (detail.dataIt.signUrl != null)
            mIVSignUrl?.load(detail.dataIt.signUrl, 0f, RoundedCornersTransformation.CornerType.ALL)
        // Report only shows the wm_dev string as a toast; no request is sent.
        mTVjubao?.setOnClickListener {
            fragment.showNormalToast(fragment.getString(R.string.wm_dev))
        }
        // isShutUp is read at click time, so a later change from the status answer decides between
        // shutupIn and shutupOut.
        fragment.mTvjinyan?.setOnClickListener {
            if (fragment.isShutUp == false) {
                fragment.requestLiveDetailsViewModel.shutupIn(
                    fragment.roomId, detail.dataIt.userId.toString()
                )
            } else {
                fragment.requestLiveDetailsViewModel.shutupOut(
                    fragment.roomId, detail.dataIt.userId.toString()
                )
            }
        }
        mTVmute?.setOnClickListener {
            // Muting goes straight to EMClient's conference manager by user id, not through the
            // view model.
            EMClient.getInstance().conferenceManager().muteMember(detail.dataIt.userId.toString())
        }
        mTVlogout?.setOnClickListener {
            // The toast is shown before kickout is even called, and the dialog is dismissed right
            // after it.
            fragment.showNormalToast("用户已踢出房间")
            fragment.requestLiveDetailsViewModel.kickout(
                fragment.roomId, detail.dataIt.userId.toString()
            )
            layer.dismiss()
        }
    }
}
