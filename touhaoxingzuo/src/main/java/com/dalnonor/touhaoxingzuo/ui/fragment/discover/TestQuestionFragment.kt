/*
 * Shows a three-column grid of test questions fetched through ConsultEnterViewModel and opens the
 * respondence screen for the tapped one. lazyLoadData asks the view model for the list, and the
 * observer set up in createObserver copies a non-empty result into both testList and the adapter.
 * The click listener looks up the tapped entry in testList by position, so testList and the
 * adapter must hold the same list in the same order.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.discover

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initBlackClose
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.SpaceItemDecoration
import com.dalnonor.touhaoxingzuo.data.model.bean.TestQuestionResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentTestQuestionBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.TestQuestionAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.ConsultEnterViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.HePanViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class TestQuestionFragment : BaseFragment<HePanViewModel, FragmentTestQuestionBinding>(){


    private val consultEnterViewModel: ConsultEnterViewModel by viewModels()

    /**
     * Mirrors the adapter's data for the click listener, and stays null until a non-empty list
     * arrives.
     */
    var testList : List<TestQuestionResponse>?=null

    private val testQuestionAdapter by lazy {
        TestQuestionAdapter(arrayListOf())
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(R.id.toolbar).initBlackClose("测试题"){
            nav().navigateUp()
        }
       val gridLayoutManager= GridLayoutManager(appContext, 3)

       // Adds 5dp of spacing in both directions between the grid cells.
       requireView().findViewById<SwipeRecyclerView>(R.id.mRvTagList1)?.addItemDecoration(
            SpaceItemDecoration(ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f))
        )
        requireView().findViewById<SwipeRecyclerView>(R.id.mRvTagList1).init(gridLayoutManager,testQuestionAdapter,false)


        // Passes this fragment's own InputData argument on unchanged and adds the tapped entry's
        // id and name as strings; if testList is still null, entity is null and both strings
        // become "null".
        testQuestionAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = testList?.get(position)
            nav().navigateAction(R.id.action_testQuestionFragment_to_respondenceFragment,Bundle().apply {
                this.putParcelable("InputData",arguments?.getParcelable("InputData"))
                this.putString("testId",entity?.id.toString())
                this.putString("wellIn",entity?.name.toString())
            })
        }
    }

    override fun lazyLoadData() {
        consultEnterViewModel.testQList()
    }

    override fun createObserver() {
        consultEnterViewModel.testQuestionListResult.observe(viewLifecycleOwner) {
            parseState(it,{
            // An empty list is ignored, so the grid and testList keep whatever they held before.
            if(it.size>0){
                testList = it
                testQuestionAdapter.setList(it)
            }
            })
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_test_question
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
