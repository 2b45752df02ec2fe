package com.dalnonor.library.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.getVmClazz
import com.dalnonor.library.network.manager.NetState
import com.dalnonor.library.network.manager.NetworkStateManager

/** Activity base: creates the view model named by the first type argument, then runs the screen's set-up. */
abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    open fun onNetworkStateChanged(netState: NetState) {}

    /** sets the content view (the data-binding subclass binds it) */
    open fun initDataBind() {
        setContentView(layoutId())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBind()
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        initView(savedInstanceState)
        createObserver()
        mViewModel.loadingChange.showDialog.observeInActivity(this, Observer { showLoading(it) })
        mViewModel.loadingChange.dismissDialog.observeInActivity(this, Observer { dismissLoading() })
        NetworkStateManager.instance.mNetworkStateCallback.observeInActivity(this, Observer { onNetworkStateChanged(it) })
    }

    /** shows the loading dialog while a request of these view models runs */
    fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach { vm ->
            vm.loadingChange.showDialog.observeInActivity(this, Observer { showLoading(it) })
            vm.loadingChange.dismissDialog.observeInActivity(this, Observer { dismissLoading() })
        }
    }
}
