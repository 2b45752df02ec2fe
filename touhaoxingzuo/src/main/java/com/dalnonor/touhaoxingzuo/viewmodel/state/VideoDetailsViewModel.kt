package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

//视频详情
class VideoDetailsViewModel: BaseViewModel(){
}
