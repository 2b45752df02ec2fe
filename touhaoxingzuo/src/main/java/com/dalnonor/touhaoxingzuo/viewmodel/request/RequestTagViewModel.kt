/*
 * Loads hot search tags and navigation data through apiService into LiveData. Hot tags go through
 * the ResultState form of request. Navigation data uses success and failure callbacks to build a
 * ListDataUiState. The methods here never write pageNo, historyData or mTagResult.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.app.network.apiService
import com.dalnonor.touhaoxingzuo.app.network.stateCallback.ListDataUiState
import com.dalnonor.touhaoxingzuo.data.model.bean.NavigationResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.TagResponse
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkTagResponse

class RequestTagViewModel : BaseViewModel() {
    /**
     * Public, and no method in this class changes it.
     */
    var pageNo = 0
    var hotData: MutableLiveData<ResultState<ArrayList<TagResponse>>> = MutableLiveData()
    var historyData: MutableLiveData<ArrayList<String>> = MutableLiveData()
    var navigationDataState: MutableLiveData<ListDataUiState<NavigationResponse>> =
        MutableLiveData()
    var mTagResult: MutableLiveData<ResultState<OkTagResponse>> = MutableLiveData()

    fun getHotData() {
        // The request state and the result go into hotData as a ResultState.
        request({ apiService.getSearchData() }, hotData)
    }

    /**
     * 请求导航数据
     */
    fun getNavigationData() {
        request({ apiService.getNavigationData() }, {
                // No refresh or paging flags are set, because the whole list arrives in one call.
                navigationDataState.value = ListDataUiState(isSuccess = true, listData = it)
            },
            {
                // On error the list is empty rather than null, so observers can still read
                // listData along with the error message.
                navigationDataState.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg, listData = arrayListOf())
            })
    }
}
