/*
 * Holds the fragment tag under which DeregisterDialog.toShow shows the dialog.
 */
@file:JvmName("DeregisterDialogKt")

package com.telveza.vrhouse.measurement.feature.home.self.deleteaccount

const val USER_DEREGISTER_TAG = "user_deregister_dlg"
