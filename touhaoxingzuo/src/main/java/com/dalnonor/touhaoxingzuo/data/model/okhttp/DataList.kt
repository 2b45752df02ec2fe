/*
 * Holds a list of RoomShutUp entries and a separate Int count.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

data class DataList(
    val roomShutUpList: ArrayList<RoomShutUp>,
    val roomShutUpNumber: Int
)
