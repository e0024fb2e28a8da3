/*
 * Holds the observable texts the user-info layout binds to, copying them from User.currentUser
 * when fillUserInfo is called.
 */
package com.telveza.vrhouse.measurement.feature.home.self.userinfo

import androidx.databinding.ObservableField
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.ralmedex.stone.ui.BaseViewModel
import com.ralmedex.stone.utils.UIUtils

class UserInfoViewModel : BaseViewModel() {
    /**
     * Resolved once, when the view model is built.
     */
    var title: ObservableField<String> = ObservableField(UIUtils.getString(R.string.app_user_info))
    /**
     * These stay empty until fillUserInfo runs.
     */
    var username: ObservableField<String> = ObservableField("")
    var email: ObservableField<String> = ObservableField("")
    var phone: ObservableField<String> = ObservableField("")
    var service: ObservableField<String> = ObservableField("")

    fun fillUserInfo() {
        this.username.set(
            if (User.currentUser.userConfig.hiddenNameInPackageId == true) {
                User.currentUser.userTours3dName
            } else {
                User.currentUser.userName
            }
        )
        this.email.set(User.currentUser.userEmail)
        this.phone.set(User.currentUser.userPhone)
        // An empty userServices leaves the field empty; only the first
        // service's name is shown.
        this.service.set(User.currentUser.userServices.firstOrNull()?.serviceName ?: "")
    }

}
