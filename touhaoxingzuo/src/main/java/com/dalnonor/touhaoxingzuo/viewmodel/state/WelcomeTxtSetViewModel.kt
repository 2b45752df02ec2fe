package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//欢迎语设置
class WelcomeTxtSetViewModel: BaseViewModel(){
}
