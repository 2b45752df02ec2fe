/*
 * Replaces plain inflation with data-binding inflation, so a subclass has its binding in mDatabind
 * before onViewCreated runs.
 */
package com.dalnonor.library.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalnonor.library.base.viewmodel.BaseViewModel

/** Fragment base whose layout is a data-binding layout: [mDatabind] is its binding. */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmFragment<VM>() {

    lateinit var mDatabind: DB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // The fragment is the lifecycle owner, so the binding's LiveData updates follow it.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }
}
