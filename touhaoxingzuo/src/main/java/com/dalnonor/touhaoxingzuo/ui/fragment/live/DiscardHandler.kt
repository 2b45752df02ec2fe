/*
 * Function that takes any value, including null, and does nothing.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

//丢弃接受
object DiscardHandler : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
    }
}
