package com.dalnonor.touhaoxingzuo.app.config

import android.app.Activity
import com.umeng.umverify.UMVerifyHelper
import java.util.concurrent.Executors

object Constant {
    enum class UI_TYPE { FULL_PORT }
}

/**
 * The one-key login's authorisation page of a UI type. The SDK stand-in opens no page (it answers
 * no token), so there is nothing to lay out.
 */
open class AuthPageConfig(val activity: Activity?, val authHelper: UMVerifyHelper?) {
    open fun configAuthPage() {}

    open fun onResume() {}

    open fun release() {}
}

object BaseUIConfig {
    fun init(type: Constant.UI_TYPE?, activity: Activity?, authHelper: UMVerifyHelper?): AuthPageConfig =
        AuthPageConfig(activity, authHelper)
}

object ExecutorManager {
    private val executor = Executors.newSingleThreadExecutor()

    fun run(runnable: Runnable) {
        executor.execute(runnable)
    }
}

object MockRequest {
    /** The phone number a token vouches for: the server replacement's carrier token is the number itself. */
    fun getPhoneNumber(token: String?): String = token ?: ""
}
