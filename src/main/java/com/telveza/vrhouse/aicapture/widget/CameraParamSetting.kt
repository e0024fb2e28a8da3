/*
 * Builds a vertical panel with a manual switch, two labels and two seek bars, and turns bar
 * positions into colour temperature and exposure. The bars start disabled and follow the switch. A
 * drag updates the labels on every step but sends only when the touch ends. Toggling the switch
 * sends at once. Until setOutputCommand is called, changes are dropped.
 */
package com.telveza.vrhouse.aicapture.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import com.telveza.vrhouse.aicapture.R
import com.ralmedex.stone.action.ParamCommand

/**
 * Camera parameters: manual or auto, colour temperature (2000..10000 K) and exposure compensation (-2.0..2.0 EV);
 * each change goes out as ((colour temperature, compensation), manual).
 */
class CameraParamSetting @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var outputCommand: ParamCommand<Pair<Pair<Int, Double>, Boolean>>? = null
    private val manualSwitch = Switch(context)
    private val colorTempText = TextView(context)
    /**
     * One step per 100 K: (10000 - 2000) / 100 = 80 steps.
     */
    private val colorTempBar = SeekBar(context).apply { max = (MAX_TEMP - MIN_TEMP) / 100 }
    private val exposureText = TextView(context)
    /**
     * 41 positions, 0..40, at 0.1 EV each, with 20 meaning 0.0 EV.
     */
    private val exposureBar = SeekBar(context).apply { max = 40 }

    init {
        orientation = VERTICAL
        manualSwitch.setText(R.string.app_manual_camera_param)
        listOf(manualSwitch, colorTempText, colorTempBar, exposureText, exposureBar).forEach { addView(it) }
        // Set before the listener is attached, so this start value sends nothing.
        exposureBar.progress = 20
        val barListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = showValues()
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Sends once per drag gesture, not on each progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) = output()
        }
        colorTempBar.setOnSeekBarChangeListener(barListener)
        exposureBar.setOnSeekBarChangeListener(barListener)
        manualSwitch.setOnCheckedChangeListener { _: CompoundButton, manual: Boolean ->
            colorTempBar.isEnabled = manual
            exposureBar.isEnabled = manual
            output()
        }
        colorTempBar.isEnabled = false
        exposureBar.isEnabled = false
        showValues()
    }

    /**
     * Progress 25 gives 2000 + 2500 = 4500 K.
     */
    val colorTemp: Int get() = MIN_TEMP + colorTempBar.progress * 100
    /**
     * Progress 35 gives (35 - 20) / 10 = +1.5 EV; progress 0 gives -2.0 EV.
     */
    val exposure: Double get() = (exposureBar.progress - 20) / 10.0

    /** The camera's own colour temperature, shown until the user moves the bar. */
    fun setColorTempValue(value: Int) {
        // Clamped, then cut to whole 100 K steps: 5650 gives progress 36, shown as 5600 K; 12000
        // gives 80. Nothing is sent from here.
        colorTempBar.progress = ((value.coerceIn(MIN_TEMP, MAX_TEMP) - MIN_TEMP) / 100)
        showValues()
    }

    fun setOutputCommand(command: ParamCommand<Pair<Pair<Int, Double>, Boolean>>) {
        outputCommand = command
    }

    private fun showValues() {
        colorTempText.text = "$colorTemp K"
        exposureText.text = String.format("%+.1f EV", exposure)
    }

    private fun output() {
        outputCommand?.execute(Pair(Pair(colorTemp, exposure), manualSwitch.isChecked))
    }

    companion object {
        private const val MIN_TEMP = 2000
        private const val MAX_TEMP = 10000
    }
}
