package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//设置模块
class SettingViewModel: BaseViewModel(){
}
