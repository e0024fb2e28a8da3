/*
 * Receives firmware upgrade progress and the upgrade's success, failure or cancel.
 */
package com.telveza.vrhouse.capture.others

interface CameraFirmwareListener {
    fun onUpgradeProgress(progress: Int)
    fun onUpgradeSuccess()
    fun onUpgradeFail(errorCode: Int, errorMsg: String?)
    fun onUpgradeCancel()
}
