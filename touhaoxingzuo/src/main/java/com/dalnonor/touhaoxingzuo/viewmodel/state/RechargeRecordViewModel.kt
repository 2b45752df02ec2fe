package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//充值记录
class RechargeRecordViewModel: BaseViewModel(){
}
