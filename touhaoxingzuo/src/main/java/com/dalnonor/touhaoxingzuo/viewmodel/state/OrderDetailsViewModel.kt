package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//订单详情
class OrderDetailsViewModel: BaseViewModel(){
}
