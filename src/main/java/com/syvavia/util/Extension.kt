/*
 * Rounds a Double to a given number of decimals by formatting it with the US locale and parsing
 * the text back.
 */
package com.syvavia.util

object Extension {
    fun Double.round(decimals: Int = 2): Double = "%.${decimals}f".format(java.util.Locale.US, this).toDouble()

    @JvmName("roundValue")
    fun round(value: Double, decimals: Int = 2): Double = value.round(decimals)
}
