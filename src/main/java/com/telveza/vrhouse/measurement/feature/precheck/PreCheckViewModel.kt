package com.telveza.vrhouse.measurement.feature.precheck

import android.net.Uri
import android.widget.VideoView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.ralmedex.stone.ui.BaseViewModel

/**
 * The pre-check step (1 install guide .. 7 camera Wi-Fi), whether the phone is on the camera's
 * Wi-Fi, and the guide video of the step.
 */
class PreCheckViewModel : BaseViewModel() {
    val uiStatus = ObservableInt(0)
    val alConnectWifi = ObservableBoolean(false)
    val uri = ObservableField("")
}

/** Plays the guide video at uri (muted by the screen); a blank uri leaves the player as it is. */
@BindingAdapter("videoUri")
fun VideoView.playUri(uri: String?) {
    if (uri.isNullOrBlank()) return
    setVideoURI(Uri.parse(uri))
    start()
}
