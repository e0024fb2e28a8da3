package com.telveza.vrhouse.measurement.feature.home.self.camerasetting

import androidx.navigation.fragment.findNavController
import com.telveza.vrhouse.measurement.utils.toDeepLink
import com.ralmedex.stone.action.Action1

/** Firmware files are missing: "download only" opens the firmware screen, which downloads them first. */
internal class UpdateDownloadOnly(private val action: UpdateAction) : Action1<Pair<Int, String>> {
    override fun call(t: Pair<Int, String>) {
        if (t.first == 0) {
            action.fragment.findNavController().navigate("kf://common/firmware?fileExist=false".toDeepLink())
        }
    }
}
