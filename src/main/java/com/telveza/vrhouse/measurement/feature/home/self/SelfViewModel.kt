/*
 * Holds the observable text and visibility state for the user's own profile screen. Most fields
 * are read once from User.currentUser when the view model is created. The name and subtitle start
 * empty until fillUserInfo is called.
 */
package com.telveza.vrhouse.measurement.feature.home.self

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.ralmedex.stone.ui.BaseViewModel
import com.ralmedex.stone.utils.UIUtils

class SelfViewModel : BaseViewModel() {

    /**
     * Both labels are looked up once at creation, and cameraSettingText starts with the
     * not-connected one.
     */
    val CAMERA_CONNECTED = UIUtils.getString(R.string.app_camera_connected)
    val CAMERA_NOT_CONNECTED = UIUtils.getString(R.string.app_camera_not_connected)

    var username = ObservableField<String>("")
    var subtext = ObservableField<String>("")
    var appVersion = ObservableField<String>(UIUtils.getString(R.string.app_version) + " 3.27.2")

    /**
     * The visibility is fixed from the user config at creation, so a later config change shows
     * only if this field is set again.
     */
    var cameraBindShow = ObservableField(if (User.currentUser.userConfig.userNeedBindCamera) View.VISIBLE else View.GONE)
    var showServiceBtn = ObservableBoolean(User.isAiJia())
    var cameraSettingText = ObservableField(CAMERA_NOT_CONNECTED)
    var serviceText = ObservableField<String>("")
    var cacheText = ObservableField("0 M")


    fun fillUserInfo() {
        username.set(
            when {
                // 配置隐藏名称时，显示3d名称
                User.currentUser.userConfig.hiddenNameInPackageId == true -> {
                    User.currentUser.userTours3dName
                }
                else -> User.currentUser.userName
            }
        )

        // For example, region "East" and group "Sales" give "East | Sales", while an empty or
        // whitespace-only group gives just "East".
        if (User.currentUser.userGroupName.isBlank()) {
            subtext.set(User.currentUser.userRegion)
        } else {
            subtext.set("${User.currentUser.userRegion} | ${User.currentUser.userGroupName}")
        }

    }


}
