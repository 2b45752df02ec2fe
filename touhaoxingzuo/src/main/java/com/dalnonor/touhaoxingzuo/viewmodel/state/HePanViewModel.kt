package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//合盘
class HePanViewModel : BaseViewModel(){
}
