package com.ralmedex.stone.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

private const val TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"

/**
 * A server time ("yyyy-MM-dd HH:mm:ss" in UTC, "T" allowed as separator) in the phone's zone.
 * A text that is no such time comes back as it is.
 */
fun String.utc2Local(pattern: String = TIME_PATTERN): String {
    val utc = SimpleDateFormat(TIME_PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    return try {
        SimpleDateFormat(pattern, Locale.US).format(utc.parse(replace("T", " "))!!)
    } catch (e: ParseException) {
        this
    }
}

/**
 * A local "yyyy-MM-dd HH:mm:ss" time as the same instant in UTC.
 */
fun local2Utc(time: String): String {
    val utc = SimpleDateFormat(TIME_PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    return try {
        utc.format(SimpleDateFormat(TIME_PATTERN, Locale.US).parse(time)!!)
    } catch (e: ParseException) {
        time
    }
}

@JvmName("local2UtcOf")
fun String.local2Utc(): String = local2Utc(this)
