package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//运势
class LuckTabViewModel: BaseViewModel(){
}
