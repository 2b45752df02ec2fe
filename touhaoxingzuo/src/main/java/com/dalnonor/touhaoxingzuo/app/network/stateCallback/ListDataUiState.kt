package com.dalnonor.touhaoxingzuo.app.network.stateCallback

/** One page of a list request, as the list screens read it. The error code is passed and read under two names. */
class ListDataUiState<T>(
    val isSuccess: Boolean,
    errMessage: String? = "",
    errCode: Int = 0,
    errorCode: Int = 0,
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val hasmore: Boolean = false,
    val isFirstEmpty: Boolean = false,
    val isRefreshEmpty: Boolean = false,
    val listData: ArrayList<T> = arrayListOf()
) {
    val errMessage: String = errMessage ?: ""
    val errCode: Int = if (errCode != 0) errCode else errorCode
    val errorCode: Int = this.errCode
}
