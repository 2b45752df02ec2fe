/*
 * Wraps chat network calls in a view model. Each public method hands one service call to the
 * library's request helper, and the outcome lands in a LiveData field that the UI observes. The
 * chat list also keeps a page counter across calls: a refresh resets it, and only a successful
 * page advances it.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.app.network.getApiService
import com.dalnonor.touhaoxingzuo.app.network.stateCallback.ListDataUiState
import com.dalnonor.touhaoxingzuo.data.model.bean.ChatContentResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.ChatListResponse

/**
 * 描述　: 聊天相关请求viewmodel
 */

class RequestChatViewModel : BaseViewModel() {
    /**
     * Holds the page to ask for next. A refresh sets it to 1, and each successful list load adds
     * one, so a failed load leaves it unchanged and a retry asks for the same page again.
     */
    private var pageNo = 0

    var mChatListResult : MutableLiveData<ListDataUiState<ChatListResponse>> = MutableLiveData() // 获取聊天列表
    var mChatContentResult: MutableLiveData<ResultState<ChatContentResponse>> = MutableLiveData() // 聊天记录
    var mSendMsgResult: MutableLiveData<ResultState<Any>> = MutableLiveData() // 发送消息

    /**
     * Fetches the history with the given user, passing lastTime through unchanged; the outcome
     * goes to mChatContentResult.
     */
    fun getChatContent(hisId: Int, lastTime: String) {
        request({ getApiService().getChatContent(hisId, lastTime) }, mChatContentResult )
    }

    fun sendChatMsg(hisId: Int, content: String, type: String) {
        request({ getApiService().sendChatMsg(hisId, content, type) }, mSendMsgResult )
    }


    // 获取聊天列表
    fun getChatList(isRefresh: Boolean) {
        if (isRefresh) {
            pageNo = 1
        }
        // Asks for pages of 20 items. For example, a refresh asks for page 1, and on success
        // pageNo becomes 2, so the next non-refresh call asks for page 2. The failure branch posts
        // an empty list with the error code and message, so observers get a state on both
        // outcomes. isFirstEmpty is true only when a refresh comes back empty.
        request({ getApiService().getChatList(pageNo, 20) },
            {
                //请求成功 网络返回数据设置到这里
                pageNo++
                mChatListResult.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it
                )
            },
            {
                //请求失败 网络返回数据设置到这里
                mChatListResult.value = ListDataUiState(
                    isSuccess = false, isRefresh = isRefresh, errMessage = it.errorMsg, errCode = it.errCode,
                    listData = arrayListOf()
                )
            })
    }

}
