/*
 * Formats epoch milliseconds with a pattern, using Chinese locale names; each call builds its own
 * formatter.
 */
package com.dalnonor.touhaoxingzuo.app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DatetimeUtil {
    /** [time] (ms) written in [pattern]. */
    fun conversionTime(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))
}
