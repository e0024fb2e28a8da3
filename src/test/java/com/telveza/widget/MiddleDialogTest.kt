/*
 * Shows MiddleDialog in its two-button and input forms, with title, middle text and hint set
 * through its fields before toShow, reads the bound views back, and clicks the confirm button to
 * check the code and text passed to the ParamCommand. Preferences are initialised and given a
 * colorAccent before each test.
 */
package com.telveza.widget

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.SPUtil
import com.telveza.widget.databinding.DlgMiddleInputBinding
import com.telveza.widget.databinding.DlgMiddleTwoButtonBinding
import com.telveza.widget.middle.MiddleDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiddleDialogTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * JUnit builds a new instance for every test, so each test starts with an empty list.
     */
    private val results = mutableListOf<Pair<Int, String>>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun startPrefsAsTheAppDoes() {
        SPUtil.init("123kanfang", activity.application)
        SPUtil.putString("colorAccent", "#2BC689")
    }

    @Test
    fun twoButtonDialogShowsItsTextsAndConfirmSendsZero() {
        // The type picks the layout, which is why the binding below can be cast to
        // DlgMiddleTwoButtonBinding.
        val dialog = MiddleDialog.instance(MiddleDialog.DialogType.WITH_TWO_BUTTON)
        dialog.title.set("Delete this house?")
        dialog.middleText.set("Photos are removed too")
        dialog.toShow(activity.supportFragmentManager, ParamCommand { results.add(it) })
        idle()

        val binding = dialog.binding as DlgMiddleTwoButtonBinding
        assertTrue(dialog.isShowing)
        assertEquals("Delete this house?", binding.tvTitle.text.toString())
        assertEquals("Photos are removed too", binding.tvMiddle.text.toString())
        // Button labels are compared with the string resources rather than with literals.
        assertEquals(activity.getString(R.string.app_confirm), binding.btnActive.text.toString())
        assertEquals(activity.getString(R.string.app_cancel), binding.btnInactive.text.toString())

        binding.btnActive.performClick()
        idle()
        assertEquals(listOf(0 to ""), results)
        // Confirm sends code 0 with empty text here and removes the dialog.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun inputDialogSendsWhatWasTyped() {
        val dialog = MiddleDialog.instance(MiddleDialog.DialogType.WITH_INPUT)
        dialog.title.set("Rename room")
        dialog.middleHint.set("Room name")
        dialog.middleText.set("Kitchen")
        dialog.toShow(activity.supportFragmentManager, ParamCommand { results.add(it) })
        idle()

        val binding = dialog.binding as DlgMiddleInputBinding
        assertEquals("Rename room", binding.tvTitle.text.toString())
        assertEquals("Room name", binding.etInput.hint.toString())
        assertEquals("Kitchen", binding.etInput.text.toString())

        // Typing after the dialog is shown replaces the preset Kitchen; the result carries the
        // field's text at click time.
        binding.etInput.setText("Dining room")
        binding.btnActive.performClick()
        idle()
        assertEquals(listOf(0 to "Dining room"), results)
    }
}
