/*
 * General helpers for a class-name tag, date formatting, density conversions based on the system
 * display metrics, an activity-result check, a result key and turning a Boolean into a nullable
 * value.
 */
package com.app.extension

import android.app.Activity
import android.app.Instrumentation
import android.content.res.Resources
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

inline fun <reified T : Any> T.TAG(): String {
    return T::class.java.simpleName
}

fun Date.formatDate(format: String, locale: Locale = Locale.getDefault()): String {
    val formatter = SimpleDateFormat(format, locale)
    return formatter.format(this)
}

/**
 * Divides by the density and truncates the result, so 3 at density 1.5 gives 2.
 */
fun Int.getDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

fun Float.toPx(): Float = this * Resources.getSystem().displayMetrics.density

fun Instrumentation.ActivityResult.isResultOk() = resultCode == Activity.RESULT_OK

const val RESULT_TEXT = "RESULT_TEXT"

fun <T> Boolean.then(param: T): T? {
    return if (this) param else null
}
