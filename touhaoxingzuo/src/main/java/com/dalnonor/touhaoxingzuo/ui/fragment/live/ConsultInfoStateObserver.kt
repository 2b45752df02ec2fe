/*
 * Watches consultant-info results and, when parseState hands over a ConsultantInfoResponse while
 * the fragment still has a context, opens a bottom dialog from live_consult_info. The dialog shows
 * the consultant's name, ID, score, level, price, fans, tag chips and icons, plus a follow button.
 * The button's first look is chosen from rel. Tapping it posts a follow request carrying the
 * consultant ID from fragment.liveResponse and the cached access token. On a successful reply the
 * button flips between its two labels and mTvFollows on the fragment's view is shown or hidden.
 * fragment.liveResponse must already be set when this runs, because it is dereferenced with !!.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.ext.view.invisible as invisibleView
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.invisible
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.bean.ConsultantInfoResponse
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkBaseResponse
import okhttp3.Call
import per.goweii.anylayer.AnyLayer

class ConsultInfoStateObserver<T>(private val fragment: LiveDetailsFragment) : Observer<ResultState<ConsultantInfoResponse>> {
    override fun onChanged(it: ResultState<ConsultantInfoResponse>) {
        fragment.parseState(it, { it2 ->
            val context = fragment.context
            // A fragment that is not attached has no context; in that case no dialog is built and
            // the result is dropped.
            if (context != null) {
                AnyLayer.dialog(context)
                    .contentView(R.layout.live_consult_info)
                    .gravity(Gravity.BOTTOM)
                    .backgroundDimDefault()
                    // 8: dismiss by swiping down
                    .swipeDismiss(8)
                    .bindData { anyLayer ->
                        val mConsultInfo = anyLayer.getView<TextView>(R.id.mTvConsultInfo)
                        val mConsultInfoID = anyLayer.getView<TextView>(R.id.mTvConsultInfoID)
                        val mConsultScore = anyLayer.getView<TextView>(R.id.mTvScore)
                        val mConsultLevel = anyLayer.getView<TextView>(R.id.mTvLevel)
                        val mTvTag = anyLayer.getView<LinearLayout>(R.id.mTvTag)
                        val mTvShanchang = anyLayer.getView<LinearLayout>(R.id.mTvShanchang)
                        // Some ids come from com.selrora.one_constellation.R rather than this
                        // module's R, so the dialog layout must contain views with those ids.
                        val mTvprice = anyLayer.getView<TextView>(com.selrora.one_constellation.R.id.mTvprice)
                        val mIvAttention = anyLayer.getView<TextView>(R.id.mIvAttention)
                        val mTvFands = anyLayer.getView<TextView>(com.selrora.one_constellation.R.id.mTvFands)
                        val mIvSexUrl = anyLayer.getView<ImageView>(R.id.mIvSexUrl)
                        val mIvSignUrl = anyLayer.getView<ImageView>(com.selrora.one_constellation.R.id.mIvSignUrl)
                        val mIvUserIcon = anyLayer.getView<ImageView>(com.selrora.one_constellation.R.id.mIvUserIcon)


                        // The IDs are compared as strings. When the consultant on screen is the
                        // cached current user, the follow button is hidden, which means a user is
                        // not offered to follow themself.
                        if (fragment.liveResponse!!.consultantRelResponse.consultantId.toString() == CacheUtil.userID) {
                            mIvAttention.invisible()
                        } else {
                            mIvAttention.visible()
                        }
                        mConsultInfo?.text = it2.nickname
                        mConsultInfoID?.text = "ID:" + it2.consultantId
                        mConsultScore?.text = it2.score
                        mConsultLevel?.text = it2.level
                        mTvprice?.text = it2.price
                        mTvFands?.text = it2.fans
                        // Clearing the container before adding chips means binding again does not
                        // stack duplicate chips.
                        mTvTag?.removeAllViews()
                        // tags is a comma-separated list and each piece becomes one chip via
                        // fragment.getTagView. For example, "a,b" gives two chips, an empty value
                        // gives none, and "a,,b" gives three, because split keeps the empty middle
                        // piece.
                        if (!TextUtils.isEmpty(it2.tags)) {
                            val split = it2.tags.split(",")
                            for (i in split.indices) {
                                mTvTag?.addView(
                                    fragment.getTagView(
                                        split[i],
                                        fragment.resources.getColor(R.color.consult_tag2_text),
                                        fragment.resources.getDrawable(R.drawable.bg_consult_tag2_bg)
                                    )
                                )
                            }

                        }
                        mTvShanchang?.removeAllViews()
                        // wellIn is split and turned into chips the same way as tags, but with the
                        // consult_tag text color and background instead of the tag2 ones.
                        if (!TextUtils.isEmpty(it2.wellIn)) {
                            val split = it2.wellIn.split(",")
                            for (i in split.indices) {
                                mTvShanchang?.addView(
                                    fragment.getTagView(
                                        split[i],
                                        fragment.resources.getColor(R.color.consult_tag_text),
                                        fragment.resources.getDrawable(R.drawable.bg_consult_tag_bg)
                                    )
                                )
                            }

                        }
                        // A null URL skips loading, so the view keeps whatever image the layout
                        // gives it.
                        if (it2.genderUrl != null) {

                            mIvSexUrl?.load(
                                it2.genderUrl
                            )
                        }
                        if (it2.signUrl != null) {

                            mIvSignUrl?.load(it2.signUrl)
                        }
                        if (it2.headUrl != null) {
                            // The avatar is loaded through the application context rather than the
                            // fragment, cropped to a circle, and cross-faded in over 500 ms.
                            Glide.with(appContext).load(it2.headUrl).apply(RequestOptions.bitmapTransform(CircleCrop()))
                                .transition(DrawableTransitionOptions.withCrossFade(500))
                                .into(mIvUserIcon!!)
                        }
                        // A rel of "1" gives the pink "关注Ta" style. Any other value, null
                        // included, gives the grey "已关注" style.
                        when (it2.rel) {
                            "1" -> {
                                mIvAttention?.setBackgroundResource(R.drawable.button_shap_ff7fae)
                                mIvAttention?.setTextColor(Color.parseColor("#ffffff"))
                                mIvAttention?.text = "关注Ta"
                            }
                            else -> {
                                mIvAttention?.setBackgroundResource(R.drawable.item_banned_list_btn_back)
                                mIvAttention?.setTextColor(Color.parseColor("#CBCBCB"))
                                mIvAttention?.text = "已关注"
                            }
                        }


                        // The same follow request is sent whichever label is showing. The new
                        // label is worked out from the old one, not from the response body.
                        mIvAttention?.setOnClickListener {
                            OkHttpUtils.post()
                                .url("https://app.example:6902/user/common/user/follow")
                                .addParams(
                                    "hisId",
                                    fragment.liveResponse!!.consultantRelResponse.consultantId.toString()
                                )
                                .addHeader("accessToken", CacheUtil.accessToken)
                                .build()
                                .execute(object : GenericsCallback<OkBaseResponse>(GsonGenericsSerializator()) {
                                    // Failures are ignored, so the button and mTvFollows stay as
                                    // they were.
                                    override fun onError(call: Call, e: Exception, id: Int) {
                                    }

                                    override fun onResponse(response: OkBaseResponse?, id: Int) {
                                        // Nothing changes unless success is true. The current
                                        // label text decides the direction of the flip.
                                        if ((response!!.success)) {

                                            // If the button showed "已关注", it goes back to the pink
                                            // "关注Ta" style and mTvFollows becomes visible.
                                            if (mIvAttention?.text.toString().contains("已关注")) {
                                                mIvAttention?.setBackgroundResource(R.drawable.button_shap_ff7fae)
                                                mIvAttention?.setTextColor(Color.parseColor("#ffffff"))
                                                mIvAttention?.text = "关注Ta"
                                                // view may be null if the response arrives after
                                                // the fragment's view is gone, and mTvFollows is
                                                // then left alone.
                                                fragment.view?.findViewById<TextView>(R.id.mTvFollows)?.visible()
                                            } else {
                                                // Otherwise mTvFollows is hidden with the library's
                                                // invisible extension, which is imported as
                                                // invisibleView to avoid clashing with the app's own
                                                // invisible, and the button takes the grey "已关注"
                                                // style.
                                                fragment.view?.findViewById<TextView>(R.id.mTvFollows)?.invisibleView()
                                                mIvAttention?.setBackgroundResource(R.drawable.item_banned_list_btn_back)
                                                mIvAttention?.setTextColor(Color.parseColor("#CBCBCB"))
                                                mIvAttention?.text = "已关注"
                                            }

                                        }
                                    }


                                })
                        }

                    }

                    .show()
            }
        })
    }

}
