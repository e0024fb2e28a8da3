/*
 * Deletes the obsolete point only on result code 0, then clears both click flags for every result.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import com.ralmedex.stone.action.Action1

internal class YWVRCaptureActivityClickReCamera12(private val outer: YWVRCaptureActivityClickReCamera1) : Action1<Pair<Int, String>> {
    override fun call(objects: Pair<Int, String>) {
        if (objects.first == 0) {
            outer.activity.ownViewModel.clickObsoletePoint()
        }
        outer.activity.ownViewModel.clickedRecord = false
        outer.activity.ownViewModel.clickedObsolete = false
    }
}
