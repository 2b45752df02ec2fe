/*
 * Carries a record with client, link and version fields; the four create and update fields are
 * typed Any, so callers must cast them before use.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

data class UpdateData(
    val client: String,
    val createBy: Any,
    val createTime: Any,
    val id: Int,
    val link: String,
    val remark: String,
    val status: Int,
    val updateBy: Any,
    val updateTime: Any,
    val versionNo: String,
    val versionSort: Int
)
