package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//首页咨询
class ConsultViewModel : BaseViewModel(){
}
