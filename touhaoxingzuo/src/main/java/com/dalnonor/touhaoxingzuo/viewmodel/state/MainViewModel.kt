package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//主界面
class MainViewModel : BaseViewModel(){
}
