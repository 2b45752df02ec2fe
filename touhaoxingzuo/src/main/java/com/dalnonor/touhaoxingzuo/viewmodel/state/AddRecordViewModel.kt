package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//添加记录
class AddRecordViewModel: BaseViewModel(){
}
