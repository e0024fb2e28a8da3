/*
 * Turns a CameraInfoModel into display strings and flags for the camera settings screen.
 * setCameraInfoModel fills the brand, Wi-Fi, storage and firmware labels. For five exact model
 * names it compares the camera firmware with a bundled target through compareFirmwareVersions and
 * raises showUpdate when the camera is behind. The storage block is decided twice: first from
 * totalStorageUnitM alone, then again from the phone's Wi-Fi type, which also drives showPicture.
 * compareVersion is a separate exact-match check on split version lists.
 */
package com.telveza.vrhouse.measurement.feature.home.self.camerasetting

import com.telveza.vrhouse.capture.utils.compareFirmwareVersions
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.telveza.vrhouse.capture.others.CameraInfoModel
import com.telveza.vrhouse.capture.others.WifiEnum
import com.telveza.vrhouse.capture.utils.WifiUtil
import com.telveza.vrhouse.measurement.R
import com.ralmedex.stone.ui.BaseViewModel
import com.ralmedex.stone.utils.UIUtils

import kotlin.math.roundToInt

class CameraSettingViewModel : BaseViewModel() {
    var title = ObservableField<String>(UIUtils.getString(R.string.app_camera_setting))
    var brand = ObservableField<String>("")
    var wifi = ObservableField<String>("")
    var storageFree = ObservableField<String>("")
    var storageTotal = ObservableField<String>("")
    var camera_fireware_v = ObservableField<String>("")
    /**
     * It keeps the empty-version text unless an update is found, and showUpdate is only ever set
     * true here. A later call on the same instance therefore never clears an earlier offer.
     */
    var update_fireware_v = ObservableField<String>(UIUtils.getString(R.string.app_version_empty))
    var showProgress = ObservableBoolean(false)
    var showUpdate = ObservableBoolean(false)
    var changeFormatClickable = ObservableBoolean(false)
    var showPicture = ObservableBoolean(false)

    /**
     * These strings are split on "." and compared segment by segment as numbers, ignoring the
     * leading "v".
     */
    val NEW_FW_ONEX = "v1.18.48"
    val NEW_FW_ONEX2 = "v8.0.62"
    val NEW_FW_ONEX3 = "v8.0.35"
    val NEW_FW_ONER = "v7.1.45"
    val NEW_FW_ONERS = "v8.0.8"
    fun setCameraInfoModel(cameraInfoModel: CameraInfoModel) {
        brand.set(UIUtils.getString(R.string.app_camera_brand) + cameraInfoModel?.name)
        wifi.set(UIUtils.getString(R.string.app_camera_wlan) + WifiUtil.getWifiName())
        // A total of -1f marks the storage as unknown, so the progress is hidden and the storage
        // texts keep their previous values.
        if (cameraInfoModel?.totalStorageUnitM == -1f) {
            showProgress.set(false)
        } else {
            // Each value is divided by 100, rounded, then divided by 10, giving gigabytes with one
            // decimal at 1000 M per G. For example, 12345 goes to 123.45, then 123, then "12.3G".
            storageFree.set(UIUtils.getString(R.string.app_camera_storage_free) + (cameraInfoModel.freeStorageUnitM / (100f)).roundToInt() / (10f) + "G")
            storageTotal.set(UIUtils.getString(R.string.app_camera_storage_total) + (cameraInfoModel.totalStorageUnitM / (100f)).roundToInt() / (10f) + "G")
            showProgress.set(true)
        }
        // When the Wi-Fi check reports WIFI_THETA_SC, the progress is hidden even if storage was
        // filled above, and the picture is shown instead.
        if (WifiUtil.checkWifiConnect() == WifiEnum.WIFI_THETA_SC) {
            showProgress.set(false)
            showPicture.set(true)
        } else {
            // On any other connection the storage decision is made again, and the picture is also
            // hidden.
            if (cameraInfoModel?.totalStorageUnitM == -1f) {
                showProgress.set(false)
                showPicture.set(false)
            } else {
                storageFree.set(UIUtils.getString(R.string.app_camera_storage_free) + (cameraInfoModel.freeStorageUnitM / (100f)).roundToInt() / (10f) + "G")
                storageTotal.set(UIUtils.getString(R.string.app_camera_storage_total) + (cameraInfoModel.totalStorageUnitM / (100f)).roundToInt() / (10f) + "G")
                showProgress.set(true)
                showPicture.set(false)
            }
        }
        // Any "v" or "V" anywhere in the version keeps it unchanged. Otherwise it gets a "v "
        // prefix, so "1.18.40" shows as "v 1.18.40".
        if (cameraInfoModel.firmwareVersion.toUpperCase().contains("V")) {
            camera_fireware_v.set(cameraInfoModel?.firmwareVersion)
        } else {
            camera_fireware_v.set("v " + cameraInfoModel?.firmwareVersion)
        }
        // This is enabled on every call, whatever the model or storage state.
        changeFormatClickable.set(true)
        // Names must match exactly, including case. An unlisted model leaves the update label and
        // flag as they were.
        if (cameraInfoModel?.name == "Insta360 One2") {
            val tmpOld: List<String> = cameraInfoModel.firmwareVersion.split(".")
            val tmpNew = NEW_FW_ONEX.split(".")
            // An update is offered only when the camera's version is lower.
            if (compareFirmwareVersions(tmpOld, tmpNew) < 0) {
                update_fireware_v.set(NEW_FW_ONEX)
                showUpdate.set(true)
            }
        } else if (cameraInfoModel?.name == "Insta360 ONE X2") {
            val tmpOld: List<String> = cameraInfoModel.firmwareVersion.split(".")
            val tmpNew = NEW_FW_ONEX2.split(".")
            if (compareFirmwareVersions(tmpOld, tmpNew) < 0) {
                update_fireware_v.set(NEW_FW_ONEX2)
                showUpdate.set(true)
            }
        } else if (cameraInfoModel?.name == "Insta360 X3") {
            val tmpOld: List<String> = cameraInfoModel.firmwareVersion.split(".")
            val tmpNew = NEW_FW_ONEX3.split(".")
            if (compareFirmwareVersions(tmpOld, tmpNew) < 0) {
                update_fireware_v.set(NEW_FW_ONEX3)
                showUpdate.set(true)
            }
        } else if (cameraInfoModel?.name == "Insta360 OneR") {
            val tmpOld: List<String> = cameraInfoModel.firmwareVersion.split(".")
            val tmpNew = NEW_FW_ONER.split(".")
            if (compareFirmwareVersions(tmpOld, tmpNew) < 0) {
                update_fireware_v.set(NEW_FW_ONER)
                showUpdate.set(true)
            }
        } else if (cameraInfoModel?.name == "Insta360 OneRS") {
            val tmpOld: List<String> = cameraInfoModel.firmwareVersion.split(".")
            val tmpNew = NEW_FW_ONERS.split(".")
            if (compareFirmwareVersions(tmpOld, tmpNew) < 0) {
                update_fireware_v.set(NEW_FW_ONERS)
                showUpdate.set(true)
            }
        }

    }

    /**
     * Returns true only when both lists have the same length and every element is string-equal.
     * The labelled return ends only the current element's lambda, but the flag stays false once
     * cleared. For example, "018" against "18" gives false, because no numeric parsing is done.
     */
    fun compareVersion(oldList: List<String>, newList: List<String>): Boolean {
        var size = oldList.size
        if (size != newList.size)
            return false
        else {
            var flag = true
            oldList.forEachIndexed { index, s ->
                if (s != newList[index]) {
                    flag = false
                    return@forEachIndexed
                }
            }
            return flag
        }
    }
}
