package com.telveza.vrhouse.aicapture.util

import android.content.Context
import android.media.AudioManager
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.telveza.vrhouse.aicapture.R

/**
 * Voice prompts of the capture screens. The prompt texts are the string-array capture_voice_prompts
 * (index = prompt id); they are spoken with the system TTS. Mode 1 repeats the prompt until stopped.
 */
object MediaUtil {
    private lateinit var context: Context
    private var tts: TextToSpeech? = null
    private var ready = false
    private var repeating: String? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun initLocalVoice() {
        if (tts != null || !this::context.isInitialized) return
        tts = TextToSpeech(context) { status -> ready = status == TextToSpeech.SUCCESS }.apply {
            setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {}
                override fun onError(utteranceId: String?) {}
                override fun onDone(utteranceId: String?) {
                    repeating?.let { speak(it, TextToSpeech.QUEUE_ADD, null, "repeat") }
                }
            })
        }
    }

    fun speakLocalVoice(id: Int, mode: Int) {
        val prompts = context.resources.getStringArray(R.array.capture_voice_prompts)
        val text = prompts.getOrNull(id) ?: return
        repeating = if (mode == 1) text else null
        if (ready) tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "voice$id")
    }

    fun stopSpeakLocalVoice() {
        repeating = null
        tts?.stop()
    }

    /** Music volume as a fraction of its maximum. */
    fun getSystemVolume(): Float {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }
}
