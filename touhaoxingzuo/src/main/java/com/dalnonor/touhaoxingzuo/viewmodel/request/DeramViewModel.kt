/*
 * Serves dream lookup: a hot-dreams call and a keyword search each pass their apiService call and
 * their target LiveData to request, so screens observe the outcome through ResultState.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.app.network.apiService
import com.dalnonor.touhaoxingzuo.data.model.bean.DreamResponse
import java.util.ArrayList

//解梦ViewModel
class DeramViewModel : BaseViewModel() {

    //解梦搜索接口返回结果
    var dreamSearchResult: MutableLiveData<ResultState<ArrayList<DreamResponse>>> = MutableLiveData()

    //获取热门梦境
    var hotDataResult: MutableLiveData<ResultState<String>> = MutableLiveData()

    //请求热门梦境接口
    fun getDreamHot() {
        request({ apiService.dreamHot() }, hotDataResult)
    }
    //梦境解析
    fun getDreamSearch(keyword: String) {
        // The keyword goes to apiService.dream unchanged; an empty string is not filtered out
        // here.
        request({ apiService.dream(keyword) }, dreamSearchResult)
    }
}
