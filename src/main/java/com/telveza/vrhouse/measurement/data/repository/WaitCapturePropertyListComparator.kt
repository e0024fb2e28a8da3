/*
 * Sorts items by property deadline, latest first, by comparing o2 against o1. Both items must be
 * ItemPropertyViewModel, or the cast throws.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.telveza.vrhouse.measurement.feature.home.house.ItemPropertyViewModel

class WaitCapturePropertyListComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as ItemPropertyViewModel).property.deadline, (o1 as ItemPropertyViewModel).property.deadline)
    }
}
