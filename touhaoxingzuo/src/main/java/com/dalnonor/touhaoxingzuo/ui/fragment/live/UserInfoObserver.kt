/*
 * Observes user-info results for LiveDetailsFragment and passes each one through parseState to a
 * UserInfoHandler, which also keeps the raw state so it can parse it again.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import androidx.lifecycle.Observer
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.data.model.bean.CommUserInfoResponse

class UserInfoObserver(val fragment: LiveDetailsFragment):Observer<ResultState<CommUserInfoResponse>>{
    override fun onChanged(userInfoResponse: ResultState<CommUserInfoResponse>) {
        fragment.parseState(userInfoResponse,UserInfoHandler(this,userInfoResponse))
    }
}
