package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//封禁列表
class BannedListViewModel : BaseViewModel(){
}
