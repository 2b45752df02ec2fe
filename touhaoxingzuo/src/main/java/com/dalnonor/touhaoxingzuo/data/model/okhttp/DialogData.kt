/*
 * Carries a single href string as a reply payload.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

data class DialogData(
    val href: String
)
