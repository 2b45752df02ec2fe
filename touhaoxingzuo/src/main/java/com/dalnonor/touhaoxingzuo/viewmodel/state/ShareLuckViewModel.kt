package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//分享运势
class ShareLuckViewModel: BaseViewModel(){
}
