package com.telveza.vrhouse.capture.utils

/**
 * Compares two firmware versions split on ".", part by part as numbers. A leading "v" and anything after a part's
 * digits are ignored, and a missing part counts as 0, so "v8.0.100" is newer than "8.0.62". Negative when a is older
 * than b, 0 when they are the same version, positive when a is newer.
 */
fun compareFirmwareVersions(a: List<String>, b: List<String>): Int {
    val x = a.map(::versionPart)
    val y = b.map(::versionPart)
    for (i in 0 until maxOf(x.size, y.size)) {
        val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
        if (c != 0) return c
    }
    return 0
}

private fun versionPart(part: String) = part.trim().trimStart('v', 'V').trim().takeWhile(Char::isDigit).toIntOrNull() ?: 0
