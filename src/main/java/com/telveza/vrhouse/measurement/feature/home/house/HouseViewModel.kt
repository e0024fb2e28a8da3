/*
 * Exposes home-screen bindings that are read once from the current user at construction: mall
 * visibility, the logo URL and the service button. The tab list starts empty.
 */
package com.telveza.vrhouse.measurement.feature.home.house

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.telveza.vrhouse.measurement.data.User
import com.ralmedex.stone.ui.BaseViewModel
import java.util.Locale

class HouseViewModel : BaseViewModel() {
    val tabs = ObservableArrayList<String>()
    val showMall = ObservableBoolean(
        !User.currentUser.userConfig.userMall.isNullOrBlank()
    )
    /**
     * The {lang} placeholder in appLogoUrl is replaced with zh, ja or en. A null URL gives an
     * empty string.
     */
    val logoUrl = ObservableField<String>(
        User.currentUser.userConfig.appLogoUrl?.replace("{lang}", getRegionLanguage()) ?: ""
    )
    var showServiceBtn = ObservableBoolean(User.isAiJia())

    /**
     * 商城 logo 地址中 {lang} 对应的语言：zh、ja，其余为 en
     */
    private fun getRegionLanguage(): String {
        val language = Locale.getDefault().language
        // The code is chosen with contains rather than equality. For example, "zh" gives "zh",
        // while "fr" gives "en".
        return if (language.contains("zh")) {
            "zh"
        } else if (language.contains("ja")) {
            "ja"
        } else {
            "en"
        }
    }
}
