/*
 * Loads pages of friends, or of friend search results, and publishes each outcome as a
 * ListDataUiState in mFriendListResult. The three public calls differ only in the server call they
 * hand to load. load keeps one page counter for all of them, so the first call for a new list or a
 * new search must pass true to start again from page 1.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.touhaoxingzuo.app.network.apiService
import com.dalnonor.touhaoxingzuo.app.network.stateCallback.ListDataUiState
import com.dalnonor.touhaoxingzuo.data.model.bean.ApiResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.FriendCountResponse

/**
 * 描述　: 好友列表、搜索请求viewmodel (rel 3 星友, 2 关注, 1 粉丝)
 */
class RequestFriendsViewModel : BaseViewModel() {
    private var pageNo = 1

    var mFriendListResult: MutableLiveData<ListDataUiState<FriendCountResponse>> = MutableLiveData()

    fun friendsList(isRefresh: Boolean, rel: Int) {
        load(isRefresh) { apiService.friendsList(rel, pageNo) }
    }

    fun searchMyFriends(isFirst: Boolean, rel: Int, name: String) {
        load(isFirst) { apiService.searchMyFriends(rel, pageNo, name) }
    }

    fun searchFriends(isFirst: Boolean, name: String) {
        load(isFirst) { apiService.searchFriends(name, pageNo) }
    }

    /** A refresh starts again from page 1; the page moves on only after a success. */
    private fun load(isRefresh: Boolean, block: suspend () -> ApiResponse<ArrayList<FriendCountResponse>>) {
        // The reset has to come before request, because the block reads pageNo only when it runs,
        // so a refresh sends page 1.
        if (isRefresh) {
            pageNo = 1
        }
        request(block, {
            // Example: a refresh succeeds on page 1, pageNo becomes 2 and the next call without
            // refresh asks for page 2. A failure leaves pageNo at 2, so a retry asks for the same
            // page again.
            pageNo++
            mFriendListResult.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it
            )
        }, {
            // Unlike the coupon loader, a failure here passes on the server's errCode as well as
            // its message.
            mFriendListResult.value = ListDataUiState(
                isSuccess = false, isRefresh = isRefresh, errMessage = it.errorMsg, errCode = it.errCode,
                listData = arrayListOf()
            )
        })
    }
}
