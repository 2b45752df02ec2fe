/*
 * Renders the profile page of MeFragment from each main-page result. On success it stops the swipe
 * refresh, fills the consultant card when the user is a consultant, fills the counters, name,
 * avatar, signature and status, and caches the user id and type in CacheUtil. On error it also
 * stops the refresh, and for two specific codes it either logs out or asks the fragment's view
 * model to refresh the tokens. Every view is looked up through fragment.requireView(), so results
 * must only arrive while the fragment's view exists, or the call throws.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.MainPageResponse

/**
 * Attach it to a LiveData of ResultState<MainPageResponse>; each emission rewrites the page's
 * views in place and keeps no state of its own.
 */
class MainPageObserver(private val fragment: MeFragment) :
    Observer<ResultState<MainPageResponse>> {

    override fun onChanged(state: ResultState<MainPageResponse>) {
        // parseState splits the state: the first lambda receives the MainPageResponse as it, and
        // the second receives an error whose errCode is read below.
        fragment.parseState(state, {

            // Stops the pull-to-refresh spinner; the error branch does the same, so the spinner
            // ends on either outcome.
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.me_swipe).isRefreshing =
                false
            //初始化顾问详情数据
            if ((it.userType.toString()) == "1" && it.consultantPage != null) {
                //顾问视图显示
                fragment.requireView().findViewById<CardView>(R.id.mCvConsultItem1).visible()
                // Reached only when userType's string form is "1" and consultantPage is present.
                // For example, userType 1 with a page shows the card, while 2 or a missing page
                // hides it in the else branch. Level, price and score are copied as they are.
                fragment.requireView().findViewById<TextView>(R.id.mTvConsultLevelTxt)
                    .text =it.consultantPage.level
                fragment.requireView().findViewById<TextView>(R.id.mTvFeeCommTxt)
                    .text = it.consultantPage.price
                fragment.requireView().findViewById<TextView>(R.id.mTvConsultScoreNum)
                    .text = it.consultantPage.score
                //处理顾问擅长专业
                if (it.consultantPage.wellIn != null) {
                    // A null wellIn leaves this row as it was. A non-null one makes the row
                    // visible and clears old children, so repeated refreshes do not stack
                    // duplicate tags.
                    fragment.requireView().findViewById<LinearLayout>(R.id.mTvTag1).visible()
                    fragment.requireView().findViewById<LinearLayout>(R.id.mTvTag1)
                        .removeAllViews()
                    // An empty wellIn leaves the row visible but with no tags.
                    if (!TextUtils.isEmpty(it.consultantPage.wellIn)) {
                        var wellIn = it.consultantPage.wellIn
                        // Each comma-separated piece becomes one tag view, so "a,b" gives two. An
                        // empty piece between commas still yields a tag view.
                        var lableArray = wellIn.split(",")
                        for (i in lableArray.indices) {
                            fragment.requireView().findViewById<LinearLayout>(R.id.mTvTag1)
                                ?.addView(
                                    fragment.getTagView(
                                        lableArray[i],
                                        fragment.resources.getColor(R.color.consult_tag_text),
                                        fragment.resources.getDrawable(R.drawable.bg_consult_tag_bg)
                                    )
                                )
                        }
                    }
                }

                if (it.consultantPage.tags != null) {
                    // Same pattern as the specialty row, but with the second tag color and
                    // background.
                    fragment.requireView().findViewById<LinearLayout>(R.id.mStyleTag).visible()
                    fragment.requireView().findViewById<LinearLayout>(R.id.mStyleTag)
                        .removeAllViews()
                    if (!TextUtils.isEmpty(it.consultantPage.tags)) {
                        var tags = it.consultantPage.tags
                        var tagList = tags.split(",")
                        for (i in tagList.indices) {
                            fragment.requireView().findViewById<LinearLayout>(R.id.mStyleTag)
                                ?.addView(
                                    fragment.getTagView(
                                        tagList[i],
                                        fragment.resources.getColor(R.color.consult_tag2_text),
                                        fragment.resources.getDrawable(R.drawable.bg_consult_tag2_bg)
                                    )
                                )
                        }
                    }
                }

                if (it.consultantPage.partnerName != null) {
                    // The partner name and cached partnerLevel are only updated when partnerName
                    // is non-null, and partner is stored as its string form.
                    fragment.requireView().findViewById<TextView>(R.id.mTvPartner).visible()
                    fragment.requireView().findViewById<TextView>(R.id.mTvPartner).text =
                        it.consultantPage.partnerName

                    CacheUtil.partnerLevel = it.consultantPage.partner.toString()

                }

            } else {
                // Non-consultants, and consultants without a consultantPage, get the card removed
                // from the layout.
                fragment.requireView().findViewById<CardView>(R.id.mCvConsultItem1).gone()

            }
            //保存userId
            CacheUtil.userID = it.userId.toString()
            //保存userType
            CacheUtil.userType = it.userType.toString()
            // The user id and type are cached above for every successful response, consultant or
            // not. The counters are shown through toString.
            fragment.requireView().findViewById<TextView>(R.id.mTvMeFans).text =
                it.fans.toString()
            fragment.requireView().findViewById<TextView>(R.id.mTvMeFollows).text =
                it.follows.toString()
            fragment.requireView().findViewById<TextView>(R.id.mTvYhq).text =
                it.coupons.toString()

            // A null nickname, avatar, signature or status keeps whatever the view already shows.
            if (it.nickname != null) {
                fragment.requireView().findViewById<TextView>(R.id.me_name).text =
                    it.nickname
            }
            fragment.requireView().findViewById<TextView>(R.id.me_info).text =
                "ID：" + it.userId.toString()

            if (it.headUrl != null) {
                fragment.requireView().findViewById<ImageView>(R.id.imageView).load(it.headUrl)
            }
            if (it.signUrl != null) {
                // The signature image is loaded through Glide directly with the application
                // context, while the avatar uses the load extension.
                Glide.with(appContext)
                    .load(it.signUrl)
                    .into(fragment.requireView().findViewById<ImageView>(R.id.mIvSign))
            }
            if (it.selfState != null) {
                var selfStateStr = it.selfState
                fragment.requireView().findViewById<TextView>(R.id.tvSelfState).text = selfStateStr

            }

        }, {
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.me_swipe).isRefreshing =
                false
            // Only these two error codes trigger an action; any other code just stops the spinner.
            if (it.errCode == 40401) {
                fragment.showLogout()
            } else if (it.errCode == 40400) {
                // Sends the cached access and refresh tokens to the view model so that new ones
                // are obtained.
                fragment.requestMeViewModel.refreshToken(
                    CacheUtil.accessToken,
                    CacheUtil.refreshToken
                )
            }

        })
    }
}
