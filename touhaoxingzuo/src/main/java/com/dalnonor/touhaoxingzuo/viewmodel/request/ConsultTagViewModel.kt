/*
 * Loads counselor tag data, search data and navigation lists, and sends the counselor's edits to
 * tags and areas of expertise. Each public method passes one getApiService() call, wrapped in a
 * block, to the library's request helper. Most of them also pass a MutableLiveData of ResultState,
 * so the result lands in the field named after the method, and views learn of it by observing that
 * field. Navigation data instead goes through success and error callbacks that wrap it in a
 * ListDataUiState.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.request
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.app.network.getApiService
import com.dalnonor.touhaoxingzuo.app.network.stateCallback.ListDataUiState
import com.dalnonor.touhaoxingzuo.data.model.bean.NavigationResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.TagResponse
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkTagResponse

class ConsultTagViewModel : BaseViewModel() {

    var pageNo          = 0
    /**
     * Filled by getHotData from getSearchData().
     */
    var hotData         = MutableLiveData<ResultState<ArrayList<TagResponse>>>()
    var historyData     = MutableLiveData<ArrayList<String>>()
    var navigationDataState = MutableLiveData<ListDataUiState<NavigationResponse>>()

    var mTagResult      = MutableLiveData<ResultState<OkTagResponse>>()
    /**
     * Each of these five fields gets the result of the method with the same name, so one screen
     * can tell add, delete and set outcomes apart.
     */
    var consultantWellInAdd    = MutableLiveData<ResultState<Any>>()
    var consultantWellInDelete    = MutableLiveData<ResultState<Any>>()
    var consultantTagAdd    = MutableLiveData<ResultState<Any>>()
    var consultantTagDelete    = MutableLiveData<ResultState<Any>>()
    var consultantTagSet    = MutableLiveData<ResultState<Any>>()


    /**
     * 获取咨询师标签列表
     */
    fun getTagList() {
        request({
            //开启协程执行请求体
            getApiService().getTagList()
        }, mTagResult)
    }



    /**
     * 咨询师添加擅长领域
     */
    fun  consultantWellInAdd(wellIn: String) {
        request({
            //开启协程执行请求体
            getApiService().consultantWellInAdd(wellIn)
        }, consultantWellInAdd)
    }



    /**
     * 咨询师删除擅长领域
     */
    fun  consultantWellInDelete(wellIn: String) {
        request({
            //开启协程执行请求体
            getApiService().consultantWellInDelete(wellIn)
        }, consultantWellInDelete)
    }




    /**
     * 咨询师添加标签
     */
    fun  consultantTagAdd(tag: String) {
        request({
            //开启协程执行请求体
            getApiService().consultantTagAdd(tag)
        }, consultantTagAdd)
    }

    /**
     * 咨询师删除标签
     */
    fun  consultantTagDelete(wellIn: String) {
        request({
            //开启协程执行请求体
            getApiService().consultantTagDelete(wellIn)
        }, consultantTagDelete)
    }


    /**
     * 咨询师设置标签和擅长领域
     */
    fun  consultantTagSet(wellIn: String,tags:String) {
        // The service call takes tags first and wellIn second, the reverse of this method's
        // parameter order.
        request({
            //开启协程执行请求体
            getApiService().consultantTagSet(tags,wellIn)
        }, consultantTagSet)
    }

    fun getHotData() {
        request({

            getApiService().getSearchData()
        },hotData)

    }

    fun getNavigationData() {
        // Uses the callback form of request rather than a LiveData, so both outcomes become a
        // ListDataUiState; on failure listData is an empty list and errMessage carries the
        // exception's errorMsg.
        request({

            getApiService().getNavigationData()
        },{navigationData ->
            navigationDataState.value = ListDataUiState(
                isSuccess = true,
                listData = navigationData
            )
        },
            { appException ->
                navigationDataState.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = appException.errorMsg,
                    listData = arrayListOf<NavigationResponse>()
                )
            })
    }




}
