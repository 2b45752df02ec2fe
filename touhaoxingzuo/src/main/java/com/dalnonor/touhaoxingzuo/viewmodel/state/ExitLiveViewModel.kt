/*
 * Holds one bindable DelLiveResponse that stays null until a caller sets it.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.state

import androidx.databinding.ObservableField
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.touhaoxingzuo.data.model.DelLiveResponse

//退出直播
class ExitLiveViewModel : BaseViewModel(){

    /**
     * Bound views must handle a null value before the response arrives.
     */
    var delLive: ObservableField<DelLiveResponse> = ObservableField()

}
