package com.dalnonor.library.state

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.network.AppException
import com.dalnonor.library.network.BaseResponse

/** The state of one request as the screens see it: loading, its data, or its error. */
sealed class ResultState<out T> {
    companion object {
        fun <T> onAppSuccess(data: T): ResultState<T> = Success(data)
        fun <T> onAppLoading(loadingMessage: String): ResultState<T> = Loading(loadingMessage)
        fun <T> onAppError(error: AppException): ResultState<T> = Error(error)
    }

    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}

/** A server answer: its data when the server says success, else its code and message as an error. */
@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<ResultState<T>>.paresResult(result: BaseResponse<T>) {
    value = if (result.isSucces()) ResultState.onAppSuccess(result.getResponseData() as T)
    else ResultState.onAppError(AppException(result.getResponseCode(), result.getResponseMsg()))
}

fun <T> MutableLiveData<ResultState<T>>.paresException(e: Throwable) {
    value = ResultState.onAppError(AppException.of(e))
}
