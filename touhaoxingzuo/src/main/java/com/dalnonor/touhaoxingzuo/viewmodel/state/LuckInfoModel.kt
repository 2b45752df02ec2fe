/*
 * Holds the daily luck details in one observable field for data binding.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.state

import androidx.databinding.ObservableField
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.touhaoxingzuo.data.model.bean.luck.DailyLuckDetailsResponse

//每日运势详情
class LuckInfoModel : BaseViewModel(){

    /**
     * Starts empty, so get() returns null until the details are set.
     */
    var luckDetails: ObservableField<DailyLuckDetailsResponse> = ObservableField()

}
