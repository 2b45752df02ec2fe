package com.dalnonor.touhaoxingzuo.app.ext

import androidx.navigation.NavController
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil

/** Runs [action] when a user is signed in, else opens the sign-in screen. */
fun NavController.jumpByLogin(action: (NavController) -> Unit) {
    if (CacheUtil.isLogin()) action(this) else navigateAction(R.id.action_to_registerFragment)
}

@JvmName("jumpByLoginOf")
fun jumpByLogin(nav: NavController, action: (NavController) -> Unit) = nav.jumpByLogin(action)
