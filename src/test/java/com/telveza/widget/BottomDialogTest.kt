/*
 * Shows BottomDialog over a plain AppCompatActivity with a list of choices as its content, then
 * taps a row or the active button and checks what is reported and whether the dialog is still
 * added. The main looper is idled after each show and click so the posted fragment transactions
 * and click work have run before the asserts.
 */
package com.telveza.widget

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralmedex.stone.action.ParamCommand
import com.telveza.widget.bottom.BottomDialog
import com.telveza.widget.databinding.DlgBottomBinding
import com.telveza.widget.middle.MiddleButtonsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomDialogTest {

    /**
     * setup() brings the activity to resumed, so its fragment manager can show the dialog.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Shows a list of choices the way the screens do: widget_recycler_list inside the sheet. */
    private fun showChoices(dialog: BottomDialog, choices: List<String>, picked: MutableList<String>): RecyclerView {
        val content = View.inflate(activity, R.layout.widget_recycler_list, null)
        val rvShow = content.findViewById<RecyclerView>(R.id.rv_show)!!
        rvShow.adapter = MiddleButtonsAdapter(choices).apply {
            // Records the tapped item and closes the sheet; the first test expects the dialog to
            // be gone afterwards.
            setOnItemClickListener { adapter, _, position ->
                picked.add(adapter.getItem(position) as String)
                dialog.dismissWithAnim()
            }
        }
        dialog.title.set("House facing")
        dialog.toShow(activity.supportFragmentManager, content)
        idle()
        // Robolectric lays nothing out by itself and the RecyclerView creates its rows only during
        // layout, so the sheet is measured at 1080 wide, at most 1920 tall, and laid out before
        // rows are counted or clicked.
        val root = dialog.binding!!.root
        root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        return rvShow
    }

    @Test
    fun tappingARowPicksThatChoiceAndClosesTheSheet() {
        val dialog = BottomDialog.instance()
        val picked = mutableListOf<String>()
        val rvShow = showChoices(dialog, listOf("East", "South", "West"), picked)

        assertTrue(dialog.isShowing)
        assertEquals("House facing", (dialog.binding as DlgBottomBinding).tvTitle.text.toString())
        assertEquals(3, rvShow.childCount)
        // Child 1 is the second choice, so the picked list must hold South.
        rvShow.getChildAt(1).performClick()
        idle()
        assertEquals(listOf("South"), picked)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun activeRowSendsZeroAndStaysOpenWhenAsked() {
        val dialog = BottomDialog.instance()
        val results = mutableListOf<Pair<Int, String>>()
        // With false as the last argument the sheet is expected to stay added after the active
        // button is clicked.
        dialog.setActive("Add floor", ParamCommand { results.add(it) }, false)
        showChoices(dialog, listOf("1F"), mutableListOf())

        val active = (dialog.binding as DlgBottomBinding).stvActive
        assertEquals(View.VISIBLE, active.visibility)
        assertEquals("Add floor", active.text.toString())
        active.performClick()
        idle()
        assertEquals(listOf(0 to ""), results)
        assertTrue(dialog.isAdded)
    }
}
