/*
 * Loads the video categories and the cards of one category by passing each apiService call to
 * request with a MutableLiveData. Callers observe these fields for the ResultState rather than
 * reading return values.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.app.network.apiService
import com.dalnonor.touhaoxingzuo.data.model.bean.VideoCategoryCardsResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.VideoCategoryResponse

class RequestLiveVideoModel : BaseViewModel() {

    var videoCategoryResponse: MutableLiveData<ResultState<ArrayList<VideoCategoryResponse>>> = MutableLiveData()
    fun getVideoCategory() {
        request({ apiService.videoCategory() }, videoCategoryResponse)
    }

    var videoCategoryCardsResponse: MutableLiveData<ResultState<ArrayList<VideoCategoryCardsResponse>>> = MutableLiveData()
    fun getVideoCategoryCards(category: String, lastSort: Int) {
        request({ apiService.videoCategoryCards(category = category, lastSort = lastSort) }, videoCategoryCardsResponse)
    }

    /**
     * Writes into the same videoCategoryCardsResponse as getVideoCategoryCards, so observers
     * cannot tell which call produced a result, and each new result replaces the previous one.
     */
    fun getVideoCategoryCardsOne(category: String) {
        request({ apiService.videoCategoryCardsOne(category = category) }, videoCategoryCardsResponse)
    }
}
