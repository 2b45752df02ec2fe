/*
 * Links view-model requests to screens. request runs a suspend call in viewModelScope and either
 * posts a ResultState into a LiveData or calls success and error callbacks while driving the
 * loading dialog through loadingChange. parseState, in its activity and fragment forms, turns a
 * posted ResultState into showLoading, dismissLoading and the caller's callbacks. A server answer
 * with isSucces false and a thrown exception both end as an AppException.
 */
package com.dalnonor.library.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalnonor.library.base.activity.BaseVmActivity
import com.dalnonor.library.base.fragment.BaseVmFragment
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.network.AppException
import com.dalnonor.library.network.BaseResponse
import com.dalnonor.library.state.ResultState
import com.dalnonor.library.state.paresException
import com.dalnonor.library.state.paresResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Hands a request's state to the screen: loading shows the dialog (or [onLoading]), then data or error. */
fun <T> BaseVmActivity<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    // Loading shows the dialog only when no onLoading is given; Success and Error both close the
    // dialog before handing on, and Error goes nowhere when onError is null.
    when (resultState) {
        is ResultState.Loading -> if (onLoading == null) showLoading(resultState.loadingMessage) else onLoading()
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}

/**
 * Same dispatch as the activity form, for fragments.
 */
fun <T> BaseVmFragment<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> if (onLoading == null) showLoading(resultState.loadingMessage) else onLoading()
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}

/** Runs [block] in the view model's scope and posts its state (loading first when [isShowDialog]) to [resultState]. */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    runCatching {
        // Posted before block runs and suspends, so observers see Loading before any result.
        if (isShowDialog) resultState.value = ResultState.onAppLoading(loadingMessage)
        block()
    }.onSuccess {
        resultState.paresResult(it)
    }.onFailure {
        // A thrown exception becomes an Error state, mapped by AppException.of.
        resultState.paresException(it)
    }
}

/** Runs [block] and calls [success] with the data when the server says success, else [error]. */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    runCatching { block() }.onSuccess {
        // Posted before success or error runs, even when no dialog was shown.
        loadingChange.dismissDialog.value = false
        if (it.isSucces()) success(it.getResponseData() as T)
        else error(AppException(it.getResponseCode(), it.getResponseMsg()))
    }.onFailure {
        loadingChange.dismissDialog.value = false
        error(AppException.of(it))
    }
}
