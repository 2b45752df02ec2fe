package com.dalnonor.library.callback.databind

import androidx.databinding.ObservableField

/** An ObservableField whose value is never null. */
class IntObservableField(value: Int = 0) : ObservableField<Int>(value) {
    override fun get(): Int = super.get()!!
}
