package com.dalnonor.touhaoxingzuo.app.base

import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.dalnonor.library.base.fragment.BaseVmDbFragment
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.touhaoxingzuo.app.ext.dismissLoadingExt
import com.dalnonor.touhaoxingzuo.app.ext.showLoadingExt

/** The app's fragment base: data-binding layout, view model, loading dialogs and toasts. */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    override fun showLoading(message: String) {
        mActivity.showLoadingExt(message)
    }

    override fun dismissLoading() {
        dismissLoadingExt()
    }

    /** the loading dialog of the live-room screens */
    fun showLoadingLive(message: String) {
        mActivity.showLoadingExt(message)
    }

    fun dismissLoadingLive() {
        dismissLoadingExt()
    }

    fun showNormalToast(msg: String) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show()
    }
}
