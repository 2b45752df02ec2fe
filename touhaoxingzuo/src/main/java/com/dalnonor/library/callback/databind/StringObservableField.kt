package com.dalnonor.library.callback.databind

import androidx.databinding.ObservableField

/** An ObservableField whose value is never null. */
open class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get()!!
}
