package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//用户反馈
class FeedBackViewModel : BaseViewModel(){
}
