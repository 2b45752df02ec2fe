package com.dalnonor.library.network.manager

/** Whether the device has a network connection. */
class NetState(val isSuccess: Boolean = true)
