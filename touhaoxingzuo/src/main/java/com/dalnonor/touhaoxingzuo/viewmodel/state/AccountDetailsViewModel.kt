package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//账户明细
class AccountDetailsViewModel : BaseViewModel(){
}
