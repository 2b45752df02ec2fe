package com.dalnonor.library.base.viewmodel

import androidx.lifecycle.ViewModel
import com.dalnonor.library.callback.livedata.event.EventLiveData

/** View model base: carries the loading-dialog state that the screens observe (addLoadingObserve). */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        /** a request asks for the loading dialog, with its message */
        val showDialog by lazy { EventLiveData<String>() }
        /** the request ended */
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
