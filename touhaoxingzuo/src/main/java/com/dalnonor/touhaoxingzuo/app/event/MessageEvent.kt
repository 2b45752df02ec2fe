package com.dalnonor.touhaoxingzuo.app.event

/** An EventBus message; the screens switch on [message]. */
class MessageEvent(val message: String)
