// Replaces the lishang AOP SingleClick annotation (not served). No aspect weaves it here; the
// callers' own isFastClick checks still guard repeated clicks. It also marks click lambdas.
package com.lishang.aop.click

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.EXPRESSION)
@Retention(AnnotationRetention.SOURCE)
annotation class SingleClick(val value: Long = 1500, val enabled: Boolean = true, val filter: IntArray = [])
