/*
 * Pairs an ArrayList of RoomUser entries with a separately stored integer count.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

import java.util.ArrayList

data class RoomUserList(
    val roomUserList: ArrayList<RoomUser>,
    val roomUserNumber: Int
)
