/*
 * Multiplies and subtracts doubles through their decimal text, so `mul(1.1, 3.0)` gives 3.3 rather
 * than 3.3000000000000003.
 */
package com.dalnonor.touhaoxingzuo.app.util

import java.math.BigDecimal

/** Exact decimal arithmetic on doubles (coin amounts). */
object Arith {
    fun mul(v1: Double, v2: Double): Double = BigDecimal(v1.toString()).multiply(BigDecimal(v2.toString())).toDouble()

    fun sub(v1: Double, v2: Double): Double = BigDecimal(v1.toString()).subtract(BigDecimal(v2.toString())).toDouble()
}
