package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//搜索
class SearchViewModel: BaseViewModel(){
}
