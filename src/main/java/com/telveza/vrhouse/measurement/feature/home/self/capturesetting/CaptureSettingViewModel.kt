/*
 * Backs the capture settings screen with switch icons and visibility flags that are read from
 * shared preferences and the current user when it is created. Only the auto-connect Wi-Fi switch
 * changes here: changeConnect saves the choice and swaps its icon.
 */
package com.telveza.vrhouse.measurement.feature.home.self.capturesetting

import com.telveza.vrhouse.measurement.data.KFConstants
import android.view.View
import androidx.databinding.ObservableField
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.ralmedex.stone.ui.BaseViewModel
import com.ralmedex.stone.utils.getBooleanInSp
import com.ralmedex.stone.utils.putInSp

class CaptureSettingViewModel : BaseViewModel(){
    var title : ObservableField<String> = ObservableField("拍摄设置")
    var username : ObservableField<String> = ObservableField("")
    var subtext : ObservableField<String> = ObservableField("")
    /**
     * checkPic defaults to true, so this switch shows as open until the preference is stored as
     * false.
     */
    var switchState : ObservableField<Int> = ObservableField(if (KFConstants.checkPic.getBooleanInSp(true)) R.mipmap.open_switch else R.mipmap.close_switch)
    var checkPicShow : ObservableField<Int> = ObservableField(if (User.isAiJia()) View.GONE else View.VISIBLE)
    var switchConnect : ObservableField<Int> = ObservableField(if (!KFConstants.AutoConnectWifi.getBooleanInSp()) R.mipmap.close_switch else R.mipmap.open_switch)
    var cameraBindShow : ObservableField<Int> = ObservableField(if (User.currentUser.userConfig.userNeedBindCamera) View.VISIBLE else View.GONE)

    fun changeConnect(allowConnect : Boolean) {
        // Writing under the AutoConnectWifi key means switchConnect's initializer reads this value
        // the next time the view model is created.
        putInSp(allowConnect,KFConstants.AutoConnectWifi)
        switchConnect.set(if (allowConnect)R.mipmap.open_switch else R.mipmap.close_switch)
    }
}
