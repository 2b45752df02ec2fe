package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//直播
class LiveViewModel : BaseViewModel(){
}
