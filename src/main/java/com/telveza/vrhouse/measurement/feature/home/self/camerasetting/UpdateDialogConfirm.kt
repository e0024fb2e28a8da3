package com.telveza.vrhouse.measurement.feature.home.self.camerasetting

import androidx.navigation.fragment.findNavController
import com.telveza.vrhouse.measurement.utils.toDeepLink
import com.ralmedex.stone.action.Action1

/** All firmware files are on the phone: "confirm" opens the firmware screen at the upgrade step. */
internal class UpdateDialogConfirm(private val action: UpdateAction) : Action1<Pair<Int, String>> {
    override fun call(t: Pair<Int, String>) {
        if (t.first == 0) {
            action.fragment.findNavController().navigate("kf://common/firmware?fileExist=true".toDeepLink())
        }
    }
}
