package com.dalnonor.touhaoxingzuo.app.event

import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.callback.livedata.event.EventLiveData
import com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo

/** App-wide state shared by every screen: theme colour, list animation, the signed-in user. */
class AppViewModel : BaseViewModel() {
    val appColor = EventLiveData<Int>()
    val appAnimation = EventLiveData<Int>()
    val userInfo = EventLiveData<AppUserInfo?>()
}
