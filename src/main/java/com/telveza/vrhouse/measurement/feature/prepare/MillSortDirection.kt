package com.telveza.vrhouse.measurement.feature.prepare

import com.telveza.vrhouse.measurement.R
import com.ralmedex.stone.utils.UIUtils

/**
 * The door facings offered, keyed by their angle (0 north, clockwise): the angles of the comma list
 * houseOrientations, or all eight when it names none.
 */
fun millSortDirection(houseOrientations: String?): Map<Int, String> {
    val names = mapOf(
        0 to UIUtils.getString(R.string.app_north),
        45 to UIUtils.getString(R.string.app_east_north),
        90 to UIUtils.getString(R.string.app_east),
        135 to UIUtils.getString(R.string.app_east_south),
        180 to UIUtils.getString(R.string.app_south),
        225 to UIUtils.getString(R.string.app_west_south),
        270 to UIUtils.getString(R.string.app_west),
        315 to UIUtils.getString(R.string.app_west_north)
    )
    val chosen = houseOrientations?.split(',')?.mapNotNull { it.trim().toIntOrNull() }?.filter { it in names }
    return (if (chosen.isNullOrEmpty()) names.keys else chosen).sorted().associateWith { names.getValue(it) }
}
