/*
 * Exposes one observable AppUserInfo for binding.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.state

import androidx.databinding.ObservableField
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo

//个人信息
class UserInfoViewModel: BaseViewModel(){

    /**
     * Holds null until a caller sets it.
     */
    var userInfo = ObservableField<AppUserInfo>()

}
