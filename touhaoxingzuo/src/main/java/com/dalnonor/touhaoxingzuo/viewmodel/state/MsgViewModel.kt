package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//信息
class MsgViewModel: BaseViewModel(){
}
