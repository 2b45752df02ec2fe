/*
 * An open view model whose only state is a private page counter starting at 0.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.library.base.viewmodel.BaseViewModel

open class RequestStarBillViewModel : BaseViewModel() {

    private var pageNo = 0
}
