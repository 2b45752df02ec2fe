/*
 * Shows the user-info dialog for a parsed user card. If the fragment still has a context, it opens
 * a dimmed, swipe-dismissable bottom dialog from live_user_info and binds it through
 * UserInfoBinder, passing this handler and the invoked value. If there is no context, nothing is
 * shown.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.view.Gravity
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.data.model.bean.CommUserInfoResponse
import per.goweii.anylayer.AnyLayer

class UserInfoDetailHandler(val handler: UserInfoHandler, val dataIt:CommUserInfoResponse):(CommUserInfoResponse)->Unit{
    override fun invoke(shutup: CommUserInfoResponse) {
        val context = handler.observer.fragment.context
        if (context != null) {
            AnyLayer.dialog(context)
                .contentView(R.layout.live_user_info)
                .gravity(Gravity.BOTTOM)
                .backgroundDimDefault()
                .swipeDismiss(8)
                .bindData(
                    UserInfoBinder(
                        this,
                        shutup
                    )
                )
                .show()
        }
    }
}
