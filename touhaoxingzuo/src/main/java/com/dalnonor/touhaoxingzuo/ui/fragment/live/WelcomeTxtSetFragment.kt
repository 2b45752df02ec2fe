/*
 * Edits a live room's welcome text and submits it. initView binds the view model and click proxy,
 * styles the status bar, keeps a character counter in step with the input and reads the room id
 * from the arguments. goSave sends the room id and the text through upnotice. createObserver waits
 * on mUpnoticeResult and, on success, navigates back and shows a toast.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.data.bindadapter.CustomBindAdapter
import com.dalnonor.touhaoxingzuo.databinding.FragmentWelcomeTxtSetBinding
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestLiveDetailsViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.WelcomeTxtSetViewModel
import kotlinx.android.synthetic.main.fragment_welcome_txt_set.*

/**
 * @说明：欢迎语设置
 */
class WelcomeTxtSetFragment : BaseFragment<WelcomeTxtSetViewModel, FragmentWelcomeTxtSetBinding>() {

    private val requestLiveDetailsViewModel: RequestLiveDetailsViewModel by viewModels()
    // Stays empty until initView reads it. If the bundle has no roomId, getString gives null and
    // toString turns it into the text null.
    private var roomId = ""

    override fun layoutId(): Int {
        return R.layout.fragment_welcome_txt_set
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .transparentStatusBar()
            .init()
        CustomBindAdapter.afterTextChanged(mEtInputWelcomeTxt) {
            // The counter shows the current length against 50, so typing hello shows 5/50. An
            // empty field shows 0/50, the same result the length would give. Nothing here stops
            // input past 50.
            mTvInpuWelcomeTxtNum.text = if (it.isNotEmpty()) {
                "${it.length}/50"
            } else {
                "0/50"
            }
        }
        arguments?.let {
            roomId=it.getString("roomId").toString()
        }

    }

    override fun createObserver() {

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Only the
        // success branch is handled here.
        requestLiveDetailsViewModel.mUpnoticeResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                //完成后返回上一页
                nav().navigateUp()
                Toast.makeText(appContext,"公告修改成功",Toast.LENGTH_SHORT).show()
            })

        }

    }

    override fun onBackPressed(): Boolean {
        return false
    }


    inner class ProxyClick {
        /**返回*/
        fun goBack() {
            nav().navigateUp()
        }

        /**保存*/
        fun goSave() {

            // Leading and trailing spaces are trimmed before sending, so an input of only spaces
            // is sent as an empty string.
            requestLiveDetailsViewModel.upnotice(roomId,mEtInputWelcomeTxt.text.toString().trim())

        }

    }

}
