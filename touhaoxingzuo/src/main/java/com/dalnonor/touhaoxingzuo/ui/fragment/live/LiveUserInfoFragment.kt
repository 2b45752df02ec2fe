/*
 * Shows one user's profile page. The user ID comes from the fragment arguments, and initView sets
 * up the binding and pull-to-refresh. Both lazyLoadData and a refresh ask
 * RequestLiveUserInfoViewModel for the room-consult home data. The observer registered in
 * createObserver fills the header, the follow button and either the consultant details or an empty
 * state from that response, then closes both the loading dialog and the refresh spinner. Following
 * goes through the same view model, and its success triggers a new home request, so the follow
 * button is redrawn from server data rather than toggled locally.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.blankj.utilcode.util.SizeUtils
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.jumpByLogin
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.RoomConsultHomeResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentLiveUserInfoBinding
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestLiveUserInfoViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.MeViewModel

import per.goweii.anylayer.AnyLayer

/**
 * 用户信息
 */
class LiveUserInfoFragment : BaseFragment<MeViewModel, FragmentLiveUserInfoBinding>() {

    val requestLiveUserInfoViewModel: RequestLiveUserInfoViewModel by viewModels()

    /**
     * Holds the last successful response. Only the home observer writes it, and it stays null
     * until the first success.
     */
    var mRoomConsultHomeResponse: RoomConsultHomeResponse? = null

    /**
     * Stays 0 when there are no arguments or they hold no "userId" int, because Bundle.getInt
     * falls back to 0. Every request is then sent with 0.
     */
    var userId = 0
    override fun layoutId(): Int = R.layout.fragment_live_user_info

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            userId = it.getInt("userId")
        }
        // Gives the layout binding this fragment as its handler, so the layout can call the
        // fragment's public methods.
        mDatabind.handler = this
        mDatabind.tvTip.isSelected = true
        mDatabind.tvTip.text = "开播提醒"
        mDatabind.tvFollow.isSelected = true
        // Pull-to-refresh repeats the request from lazyLoadData. Both the success and the failure
        // branch of the home observer stop the spinner.
        mDatabind.swipeRefresh.init {
            requestLiveUserInfoViewModel.getRoomConsultHome(userId)
        }
    }

    /**
     * Builds one tag label with 3dp padding on the left and right and a 10dp right margin. The
     * margin takes effect through LinearLayout.LayoutParams, so the label is meant for a
     * LinearLayout row.
     */
    fun getTagView(text: String, textColor: Int, backgroud: Drawable): View {
        val tagView = TextView(context)
        tagView.setTextColor(textColor)
        tagView.text = text
        tagView.setPadding(SizeUtils.dp2px(3f), 0, SizeUtils.dp2px(3f), 0)
        tagView.background = backgroud
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.rightMargin = SizeUtils.dp2px(10f)
        tagView.layoutParams = lp
        return tagView
    }

    fun back() {
        nav().navigateUp()
    }


    /**
     * Only toggles local state and sends no request. When selected, the text is "开播提醒", and when
     * not selected it is "已开启提醒". initView starts it in the selected state.
     */
    fun checkLiveTip() {
        mDatabind.tvTip.isSelected = !mDatabind.tvTip.isSelected
        mDatabind.tvTip.text = if (mDatabind.tvTip.isSelected) "开播提醒" else "已开启提醒"
    }


    /**
     * Nothing in this method closes the loading dialog it opens. The dialog closes when the follow
     * success triggers a home reload and that reload's observer runs.
     */
    fun follow() {
        showLoading("请求网络中")
        requestLiveUserInfoViewModel.commonUserFollow(userId)
    }

    fun chat() {
        // The bundle with userId is built and passed to navigateAction only inside the callback
        // that jumpByLogin receives.
        nav().jumpByLogin {
            Bundle().apply {
                putInt("userId", userId)
            }.run {
                it.navigateAction(R.id.action_msgfragment_to_chatContentFragment, this)
            }
        }
    }

    fun more() {
        // Opens a bottom sheet with a dimmed background. A click on any of the three listed views
        // closes it. The click lambda only returns the view id and takes no other action.
        AnyLayer.dialog(mActivity)
            .contentView(R.layout.live_more_right)
            .gravity(Gravity.BOTTOM)
            .backgroundDimDefault()
            .swipeDismiss(8)
            .onClickToDismiss({ _, view -> view.id }, R.id.mTvCloseMai, R.id.mTvClear, R.id.mTvJuBao)
            .show()
    }

    override fun lazyLoadData() {
        requestLiveUserInfoViewModel.getRoomConsultHome(userId)
    }


    override fun createObserver() {
        requestLiveUserInfoViewModel.mRoomConsultHome.observe(viewLifecycleOwner) { resultState ->

            parseState(resultState, { mRoomConsultHomeResponse ->
                dismissLoading()
                mDatabind.swipeRefresh.isRefreshing = false
                this.mRoomConsultHomeResponse = mRoomConsultHomeResponse
                mRoomConsultHomeResponse.consultantHomeResponse?.let {
                    val userid = CacheUtil.getUserID()
                    // When the cached ID of the signed-in user matches the profile owner, the more
                    // button and the bottom action bar are hidden, so users cannot act on their
                    // own profile.
                    mDatabind.ivMore.visibility = if (userid == it.userId) View.GONE else View.VISIBLE
                    mDatabind.layoutBottom.visibility = if (userid == it.userId) View.GONE else View.VISIBLE
                    if (it.headUrl != null) {
                        mDatabind.ivAvatar.load(it.headUrl)
                    }
                    mDatabind.tvName.text = if (it.nickname != null) it.nickname else ""
                    mDatabind.tvSelfStatus.text =
                        if (it.selfStatus != null) it.selfStatus else ""
                    mDatabind.tvGZNum.text = if (it.followNum != null) it.followNum else ""
                    mDatabind.tvFansNum.text = if (it.fansNum != null) it.fansNum else ""
                    val isFollow = it.rel == 1
                    // A rel value of 1 selects the button and shows "关注". Any other value
                    // deselects it and shows "已关注".
                    mDatabind.tvFollow.isSelected = it.rel == 1
                    mDatabind.tvFollow.text = if (it.rel == 1) "关注" else "已关注"
                    //个人信息
                    if (it.conSultantInfoDto != null) {
                        mDatabind.tvInfoTitle.text = "咨询师信息"
                        mDatabind.layoutInfo.visibility = View.VISIBLE
                        mDatabind.tvNoData.visibility = View.GONE
                        mDatabind.tvLevelName.text =
                            if (it.conSultantInfoDto.levelName != null) it.conSultantInfoDto.levelName else ""
                        mDatabind.tvFee.text =
                            if (it.conSultantInfoDto.fee != null) it.conSultantInfoDto.fee else ""
                        mDatabind.tvScore.text =
                            if (it.conSultantInfoDto.score != null) it.conSultantInfoDto.score else ""
                        // Each tag row is cleared before it is filled, so a refresh or a reload
                        // after following does not add a second copy of the earlier tags.
                        mDatabind.layoutGoodAt.removeAllViews()
                        if (it.conSultantInfoDto.wellIn != null) {
                            for (index in 0 until it.conSultantInfoDto.wellIn.size) {
                                mDatabind.layoutGoodAt.addView(
                                    getTagView(
                                        it.conSultantInfoDto.wellIn[index], resources.getColor(
                                            R.color.consult_tag_text
                                        ), resources.getDrawable(R.drawable.bg_consult_tag_bg)
                                    )
                                )
                            }
                        }
                        mDatabind.layoutStyle.removeAllViews()
                        if (it.conSultantInfoDto.tags != null) {
                            for (index in 0 until it.conSultantInfoDto.tags.size) {
                                mDatabind.layoutStyle.addView(
                                    getTagView(
                                        it.conSultantInfoDto.tags[index], resources.getColor(
                                            R.color.consult_tag2_text
                                        ), resources.getDrawable(R.drawable.bg_consult_tag2_bg)
                                    )
                                )
                            }
                        }
                    } else {
                        // With no consultant data, the info block is hidden and the no-data view
                        // is shown under the title "个人信息".
                        mDatabind.tvInfoTitle.text = "个人信息"
                        mDatabind.layoutInfo.visibility = View.GONE
                        mDatabind.tvNoData.visibility = View.VISIBLE
                    }
                }
            }, {
                // A failed request still closes the loading dialog and the refresh spinner, so
                // neither stays on screen.
                dismissLoading()
                mDatabind.swipeRefresh.isRefreshing = false
            })
        }
        requestLiveUserInfoViewModel.mCommonUserFollow.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { list ->
                requestLiveUserInfoViewModel.getRoomConsultHome(userId)
            })
        }
    }


    override fun onBackPressed(): Boolean {
        return false
    }


    companion object {
        fun newInstance(id: String): LiveUserInfoFragment {
            val args = Bundle()
            args.putString("id", id)
            // An id of "42" stores userId 42 next to the string. An id such as "abc" stores only
            // the string, so initView reads userId as 0.
            id.toIntOrNull()?.let { args.putInt("userId", it) }
            val fragment = LiveUserInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
