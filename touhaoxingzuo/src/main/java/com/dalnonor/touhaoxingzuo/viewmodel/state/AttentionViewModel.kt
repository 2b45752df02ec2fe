package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//首页关注
class AttentionViewModel : BaseViewModel(){
}
