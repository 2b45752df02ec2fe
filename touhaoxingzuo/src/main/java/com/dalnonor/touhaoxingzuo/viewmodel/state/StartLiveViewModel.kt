package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//开始直播
class StartLiveViewModel: BaseViewModel(){
}
