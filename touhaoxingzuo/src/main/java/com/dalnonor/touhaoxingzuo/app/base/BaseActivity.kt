/*
 * App activity base: it fills in the library base's loading hooks with the app's loading dialog
 * and adds a short toast helper.
 */
package com.dalnonor.touhaoxingzuo.app.base

import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.dalnonor.library.base.activity.BaseVmDbActivity
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.touhaoxingzuo.app.ext.dismissLoadingExt
import com.dalnonor.touhaoxingzuo.app.ext.showLoadingExt

/** The app's activity base: data-binding layout, view model, loading dialog and toasts. */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    /**
     * Called for each showDialog event of the view model, and for Loading states passed to
     * parseState without onLoading.
     */
    override fun showLoading(message: String) {
        showLoadingExt(message)
    }

    override fun dismissLoading() {
        dismissLoadingExt()
    }

    fun showNormalToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
