/*
 * Offers the four server environments as a single-choice list with the current one checked.
 * Picking one clears the stored web API address, switches KFRetrofitClient.env and closes the
 * dialog.
 */
package com.telveza.vrhouse.measurement.feature.dialog.env

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.ralmedex.stone.utils.putInSp
import com.telveza.vrhouse.measurement.data.DevEnv
import com.telveza.vrhouse.measurement.data.KFConstants
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.PreEnv
import com.telveza.vrhouse.measurement.data.ProEnv
import com.telveza.vrhouse.measurement.data.TestEnv

/**
 * Server environment switch (opened by tapping the login screen's version six times).
 */
object EnvChangeDialog {
    private val envs = listOf(DevEnv, TestEnv, PreEnv, ProEnv)

    @JvmStatic
    fun openEnvDlg(activity: Activity) {
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(envs.map { it.name }.toTypedArray(), envs.indexOf(KFRetrofitClient.env)) { dialog, which ->
                // the stored address belongs to the old environment
                putInSp("", KFConstants.WEB_API)
                // which indexes envs in the same order as the labels.
                KFRetrofitClient.env = envs[which]
                dialog.dismiss()
            }
            .show()
    }
}
