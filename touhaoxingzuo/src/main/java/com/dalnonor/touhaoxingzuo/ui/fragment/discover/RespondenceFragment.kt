/*
 * Lets the user type a free-text answer to a test question and submits it with personal details
 * passed in from the previous screen. initView reads the arguments and wires the toolbar and the
 * character counter. lazyLoadData asks ConsultEnterViewModel for the question text, and
 * createObserver shows that text and reacts to the submit result. ProxyClick.btnCommit is bound
 * into the layout and sends the answer through the same view model, so the mConsultEnterResult
 * observer decides whether the user moves on or sees an error.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.discover

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.initBlackClose
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.data.bindadapter.CustomBindAdapter
import com.dalnonor.touhaoxingzuo.data.model.bean.InputResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentRespondenceBinding
import com.dalnonor.touhaoxingzuo.viewmodel.request.ConsultEnterViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.HePanViewModel

class RespondenceFragment : BaseFragment<HePanViewModel, FragmentRespondenceBinding>() {

    private val consultEnterViewModel: ConsultEnterViewModel by viewModels()

    /**
     * Filled from the InputData argument in initView. If the bean or any of its fields is null,
     * btnCommit passes the text "null" to consultEnter, because Kotlin's toString on a null value
     * returns that.
     */
    private var inputResponse: InputResponse? = null
    private var testId: String? = null
    private var wellIn: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        requireView().findViewById<Toolbar>(R.id.toolbar).initBlackClose(title = "测试题") {
            nav().navigateUp()
        }
        CustomBindAdapter.afterTextChanged(requireView().findViewById<AppCompatEditText>(R.id.mEtInputFeedback)) {
            // Shows the typed length against 1000, e.g. 12 characters give "12/1000"; an empty
            // field gives "0/1000".
            requireView().findViewById<TextView>(R.id.mTvInpuTxtNum).text =
                if (it.isNotEmpty()) "${it.length}/1000" else "0/1000"
        }
        inputResponse = arguments?.getParcelable("InputData")
        testId = arguments?.getString("testId")

        wellIn = arguments?.getString("wellIn")

    }

    override fun lazyLoadData() {
        // Reads testId from the arguments again rather than from the field; with no argument, the
        // request carries the text "null".
        consultEnterViewModel.testCentent(arguments?.getString("testId").toString())
    }

    override fun createObserver() {
        consultEnterViewModel.mTestCententResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                requireView().findViewById<TextView>(R.id.mTvContent).visible()
                // The fetched content is trimmed and prefixed with a scenario label, and the view
                // is made visible only on success.
                requireView().findViewById<TextView>(R.id.mTvContent).text =
                    "问题场景：" + it.toString().trim()
            })
        }
        consultEnterViewModel.mConsultEnterResult.observe(viewLifecycleOwner) { resultState ->
            parseState(
                resultState,
                onSuccess = {
                    showNormalToast("已提交审核~")
                    nav().navigateAction(
                        R.id.action_discoverFragment_to_consultEnterFragment, Bundle().apply {
                            putBoolean("isBack", true)
                        })
                },
                onError = {
                    showNormalToast(it.errorMsg)
                }
            )
        }
    }

    inner class ProxyClick {
        fun btnCommit() {
            // Whitespace-only input trims to empty and is rejected before any request is sent.
            val textData = requireView().findViewById<AppCompatEditText>(R.id.mEtInputFeedback).text?.trim().toString()
            if (textData.isEmpty()) {
                showNormalToast("请输入内容")
            } else {
                consultEnterViewModel.consultEnter(
                    inputResponse?.name.toString(),
                    inputResponse?.age.toString(),
                    inputResponse?.gender.toString(),
                    inputResponse?.workYear.toString(),
                    inputResponse?.livePlace.toString(),
                    inputResponse?.phone.toString(),
                    wellIn.toString(),
                    testId.toString(),
                    textData
                )
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_respondence
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
