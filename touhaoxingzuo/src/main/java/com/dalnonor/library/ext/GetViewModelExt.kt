package com.dalnonor.library.ext

import java.lang.reflect.ParameterizedType

/** The class of the first type argument of the nearest generic superclass (the screen's view model). */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> {
    var type = obj.javaClass.genericSuperclass
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    return type.actualTypeArguments[0] as Class<VM>
}
