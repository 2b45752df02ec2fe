/*
 * Holds the profile screen's bindable values, seeded with logged-out placeholder texts and a zero
 * integral until the caller sets real data.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.callback.databind.IntObservableField
import com.dalnonor.library.callback.databind.StringObservableField
import com.dalnonor.touhaoxingzuo.app.util.ColorUtil

//我的
class MeViewModel: BaseViewModel(){

    /**
     * Placeholder texts stay shown until the caller replaces them with user data.
     */
    var name: StringObservableField = StringObservableField("立即登录")
    var integral = IntObservableField(0)
    var info : StringObservableField = StringObservableField("登录体验完善服务！")
    /**
     * randomImage() runs once per field when the view model is constructed, not on each read.
     */
    var imageUrl : StringObservableField = StringObservableField(ColorUtil.randomImage())
    var signUrl : StringObservableField = StringObservableField(ColorUtil.randomImage())
}
