package com.dalnonor.touhaoxingzuo.viewmodel.entity

import com.dalnonor.touhaoxingzuo.data.model.okhttp.OrderList

/** One month of AccountDetails' expandable order list: its title, its income line, open or not, its orders. */
class ExpandableGroupEntity(
    val header: String,
    val footer: String,
    var isExpand: Boolean,
    val children: ArrayList<OrderList>
)
