package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//观众端直播结束
class UserExitLiveViewModel : BaseViewModel()
