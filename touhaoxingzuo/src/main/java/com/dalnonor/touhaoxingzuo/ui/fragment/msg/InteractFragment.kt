/*
 * InteractFragment is a page that inflates fragment_interact on top of AttentionViewModel and
 * holds a load-state placeholder, a load-more footer, a chat request view model and an adapter.
 * Its view setup, lazy-load and observer hooks have empty bodies, so none of these members is used
 * yet.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.msg

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.kingja.loadsir.core.LoadService
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.DefineLoadMoreView
import com.dalnonor.touhaoxingzuo.databinding.FragmentInteractBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.InteractAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestChatViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.AttentionViewModel

class InteractFragment : BaseFragment<AttentionViewModel, FragmentInteractBinding>() {

    private var loadsir: LoadService<Any>? = null//网络加载占位符
    private var footView: DefineLoadMoreView? = null
    private val requestChatViewModel by viewModels<RequestChatViewModel>()
    /**
     * The lazy delegate reads isInvalid only when the adapter is first used. The Boolean is copied
     * at that moment, so later changes to isInvalid do not reach an adapter that has already been
     * built.
     */
    private val interactAdapter: InteractAdapter by lazy { InteractAdapter(arrayListOf(), isInvalid) }
    private var isInvalid = false//传给adapter

    override fun layoutId() = R.layout.fragment_interact

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
    }

    override fun onBackPressed() = false

}
