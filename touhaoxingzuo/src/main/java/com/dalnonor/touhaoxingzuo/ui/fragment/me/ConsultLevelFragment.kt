/*
 * Shows the consultant's level card, title and three requirement rows, and lets the user apply for
 * promotion. lazyLoadData asks consultLevelViewModel for the level info, and createObserver fills
 * the views when mLevelInfoResult delivers it. ProxyClick is bound to the layout and triggers
 * goLevel. The result of goLevel arrives in mGoLevelResult, which shows a toast and, on success,
 * reloads the level info so the rows and button match the new level.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.databinding.FragmentConsultLevelBinding
import com.dalnonor.touhaoxingzuo.viewmodel.request.ConsultLevelViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.ConsultInfoViewModel
import kotlinx.android.synthetic.main.fragment_consult_level.*

/**
 * 描述:咨询师进阶 页面
 */
class ConsultLevelFragment : BaseFragment<ConsultInfoViewModel, FragmentConsultLevelBinding>() {

    override fun layoutId() = R.layout.fragment_consult_level

    // This view model is separate from mViewModel, which is bound to the layout. Both network
    // requests and both result streams go through this one.
    private val consultLevelViewModel: ConsultLevelViewModel by viewModels()

    override fun onBackPressed() = false

    override fun initView(savedInstanceState: Bundle?) {
        // Binding both objects before the layout is used lets its expressions read mViewModel and
        // call ProxyClick methods.
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()

        //初始化 toolbar
        toolbar.initClose("", clickBack = {
            nav().navigateUp()
        })
        mTvCommTitle.text = "咨询师进阶"
    }

    // This only starts the request; the views are filled later by the mLevelInfoResult observer.
    override fun lazyLoadData() {
        consultLevelViewModel.getLevelInfo()
    }

    // Observers use viewLifecycleOwner so they stop when the view is destroyed and are attached
    // again for each new view.
    override fun createObserver() {
        consultLevelViewModel.run {
            mLevelInfoResult.observe(viewLifecycleOwner, Observer { resultState ->

                parseState(resultState, {
                    Glide.with(appContext).load(it.levelCard).placeholder(R.drawable.cover_icon).into(mIvLevelIcon)
                    mTvLevelTxt.text=it.title

                    // options must hold at least three entries: index 0, 1 and 2 fill rows One,
                    // Two and Three, and a shorter list throws at get. In each row, full picks
                    // "#323233" for the target and achievement texts and ticks the fourth view;
                    // otherwise they get "#969699".
                    if(!it.options.get(0).full)
                    {
                        mTvItemOne2.setTextColor(Color.parseColor("#969699"))
                        mTvItemOne3.setTextColor(Color.parseColor("#969699"))
                    }
                    else
                    {
                        mTvItemOne2.setTextColor(Color.parseColor("#323233"))
                        mTvItemOne3.setTextColor(Color.parseColor("#323233"))
                    }
                    mTvItemOne1.text=it.options.get(0).category
                    mTvItemOne2.text=it.options.get(0).target
                    mTvItemOne3.text=it.options.get(0).achievement
                    mTvItemOne4.isChecked=it.options.get(0).full

                    if(!it.options.get(1).full)
                    {
                        mTvItemTwo2.setTextColor(Color.parseColor("#969699"))
                        mTvItemTwo3.setTextColor(Color.parseColor("#969699"))
                    }
                    else
                    {
                        mTvItemTwo2.setTextColor(Color.parseColor("#323233"))
                        mTvItemTwo3.setTextColor(Color.parseColor("#323233"))
                    }
                    mTvItemTwo1.text=it.options.get(1).category
                    mTvItemTwo2.text=it.options.get(1).target
                    mTvItemTwo3.text=it.options.get(1).achievement
                    mTvItemTwo4.isChecked=it.options.get(1).full


                    if(!it.options.get(2).full)
                    {
                        mTvItemThree2.setTextColor(Color.parseColor("#969699"))
                        mTvItemThree3.setTextColor(Color.parseColor("#969699"))
                    }
                    else
                    {
                        mTvItemThree2.setTextColor(Color.parseColor("#323233"))
                        mTvItemThree3.setTextColor(Color.parseColor("#323233"))
                    }
                    mTvItemThree1.text=it.options.get(2).category
                    mTvItemThree2.text=it.options.get(2).target
                    mTvItemThree3.text=it.options.get(2).achievement
                    mTvItemThree4.isChecked=it.options.get(2).full

                    // allow drives the enabled state, text colour and background together. The
                    // button can only trigger startConsult when the server allows promotion.
                    if(it.allow)
                    {
                        mBtnConfirm.isEnabled=true
                        mBtnConfirm.setTextColor(Color.parseColor("#ffffff"))
                        mBtnConfirm.setBackgroundResource(R.drawable.button_withdraw_shap)
                    }
                    else
                    {
                        mBtnConfirm.isEnabled=false
                        mBtnConfirm.setTextColor(Color.parseColor("#969699"))
                        mBtnConfirm.setBackgroundResource(R.drawable.button_f5f6fa)
                    }
                }

                )
            })

            mGoLevelResult.observe(viewLifecycleOwner, Observer { resultState ->
                parseState(resultState, {
                        // Reloading after success refreshes the level card, the rows and the allow
                        // state, which disables the button again if another promotion is not
                        // allowed.
                        consultLevelViewModel.getLevelInfo()
                    showNormalToast("晋级成功")
                }, {
                    // On failure the server's errorMsg is shown as is, and the page is not
                    // reloaded.
                    showNormalToast(it.errorMsg)
                })
            })

        }


    }

    // An inner class, so its methods can reach consultLevelViewModel and nav() of this fragment.
    inner class ProxyClick {

        //申请晋级
        fun startConsult() {
        // The outcome is delivered asynchronously through mGoLevelResult.
        consultLevelViewModel.goLevel()
        }

        fun helpClick(){
            nav().navigateAction(R.id.action_mainfragment_to_consultLevelHelpFragment)
        }

    }
}
