package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//好友
class FriendsViewModel: BaseViewModel(){
}
