package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//发现
class DiscoverViewModel : BaseViewModel(){
}
