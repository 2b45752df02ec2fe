/*
 * Handles a parsed user card by running the same result state through parseState again, now with a
 * UserInfoDetailHandler that holds the card.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.dalnonor.library.ext.parseState
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.data.model.bean.CommUserInfoResponse

class UserInfoHandler(val observer: UserInfoObserver, val resultState: ResultState<CommUserInfoResponse>):(CommUserInfoResponse)->Unit{
    override fun invoke(dataIt: CommUserInfoResponse) {
        observer.fragment.parseState(resultState,UserInfoDetailHandler(this,dataIt))
    }
}
