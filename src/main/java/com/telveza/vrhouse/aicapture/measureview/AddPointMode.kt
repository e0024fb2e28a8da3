/*
 * Enumerates the seven modes for adding points, with no extra data.
 */
package com.telveza.vrhouse.aicapture.measureview

enum class AddPointMode {
    Link, Open, Road, Wall, Window, Door, Pillar
}
