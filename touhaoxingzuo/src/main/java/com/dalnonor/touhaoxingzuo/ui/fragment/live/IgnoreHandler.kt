/*
 * Accepts any value or null and returns without doing anything.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

object IgnoreHandler : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
    }
}
