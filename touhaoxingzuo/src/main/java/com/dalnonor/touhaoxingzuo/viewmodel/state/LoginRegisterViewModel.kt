package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//登录注册
class LoginRegisterViewModel : BaseViewModel()
