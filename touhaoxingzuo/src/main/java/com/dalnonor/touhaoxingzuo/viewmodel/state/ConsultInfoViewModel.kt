package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//咨询详请
class ConsultInfoViewModel : BaseViewModel(){
}
