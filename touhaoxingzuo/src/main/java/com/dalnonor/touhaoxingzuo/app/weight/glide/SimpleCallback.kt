package com.dalnonor.touhaoxingzuo.app.weight.glide

/** The result of a GlideHelper load (null when it failed). */
abstract class SimpleCallback<T> {
    abstract fun onResult(t: T?)
}
