package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

/**
 * @Des Web
 */
class WebViewModel : BaseViewModel(){

    /** 显示的Url*/
    var url = ""
    /** 是否收藏*/
    var collect = false
    /** 文章ID*/
    var ariticleId = 0
    /** 收藏类型*/
    var collectType =  0
    /** 需要显示在标题的参数*/
    var showTitle =  ""
}
