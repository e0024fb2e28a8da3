/*
 * Item and button listeners for the bottom-sheet pickers. Each one turns the tapped row into a
 * pair, runs the command with it, and then dismisses the dialog with its animation. The pair's
 * first value tells the receiver what kind of answer it is: 0 for a name or value, 1 for an
 * existing floor's id, or a menu entry's own code.
 */
package com.telveza.vrhouse.aicapture.util

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.widget.ItemDelayTimeViewModel
import com.telveza.vrhouse.aicapture.widget.ItemFloorViewModel
import com.telveza.vrhouse.aicapture.widget.ItemMenuViewModel
import com.telveza.vrhouse.aicapture.widget.ItemRoomTypeViewModel
import com.telveza.vrhouse.aicapture.widget.ItemRoomViewModel
import com.telveza.widget.ColorOfViewUnderToast
import com.telveza.widget.bottom.BottomDialog
import com.telveza.widget.shortToast
import com.telveza.widget.wheel.FloorLayout
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand

/** A room of the room list: (0, its name). */
internal class RoomListItemClickListener(private val cmd: ParamCommand<Pair<Int, String>>, private val dialog: BottomDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast requires the adapter to hold room rows. The command runs before the dismiss, so
        // it sees the dialog still open.
        cmd.execute(Pair(0, (adapter.getItem(position) as ItemRoomViewModel).name))
        dialog.dismissWithAnim()
    }
}

/** A room type: (0, its name). */
internal class RoomTypeItemClickListener(private val cmd: ParamCommand<Pair<Int, String>>, private val dialog: BottomDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        cmd.execute(Pair(0, (adapter.getItem(position) as ItemRoomTypeViewModel).name))
        dialog.dismissWithAnim()
    }
}

/** A delay: (0, its seconds). */
internal class DelayTimeItemClickListener(private val cmd: ParamCommand<Pair<Int, String>>, private val dialog: BottomDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The delay is sent as the row's display text, not as a number.
        cmd.execute(Pair(0, (adapter.getItem(position) as ItemDelayTimeViewModel).text))
        dialog.dismissWithAnim()
    }
}

/** The floor list opened with beans has no owner for the row menu. */
internal object FloorListAction : Action1<ItemFloorViewModel> {
    /**
     * Does nothing, so a row-menu request from this list is dropped.
     */
    override fun call(t: ItemFloorViewModel) {}
}

/** A floor: (1, its id). */
internal class FloorItemClickListener(private val cmd: ParamCommand<Pair<Int, String>>, private val dialog: BottomDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Sends code 1 with the bean's floorId instead of the shown name, so the receiver can tell
        // it apart from a new floor name sent with 0.
        cmd.execute(Pair(1, (adapter.getItem(position) as ItemFloorViewModel).bean.floorId))
        dialog.dismissWithAnim()
    }
}

/** A floor menu entry: (its code, the floor). */
internal class FloorMenuItemClickListener(
    private val cmd: ParamCommand<Pair<Int, ItemFloorViewModel>>,
    private val floor: ItemFloorViewModel,
    private val dialog: BottomDialog
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The floor comes from the constructor, not from the tapped row; the row supplies only the
        // menu code.
        cmd.execute(Pair((adapter.getItem(position) as ItemMenuViewModel).code, floor))
        dialog.dismissWithAnim()
    }
}

/** A point menu entry: (its code, its text). */
internal class PointMenuItemClickListener(private val cmd: ParamCommand<Pair<Int, String>>, private val dialog: BottomDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as ItemMenuViewModel
        cmd.execute(Pair(item.code, item.text))
        dialog.dismissWithAnim()
    }
}

/** The picked floor: "N" above ground, "-N" below; a floor already in data is refused. */
internal class FloorAddClickListener(
    private val data: List<String>,
    private val floorPicker: FloorLayout,
    private val context: FragmentActivity,
    private val cmd: ParamCommand<Pair<Int, String>>,
    private val dialog: BottomDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val number = floorPicker.selectedNumber
        // Ground index 0 gives the bare number, and any other index adds a minus sign, so number 2
        // with index 1 becomes "-2".
        val name = if (floorPicker.selectedGroundIndex == 0) number.toString() else "-$number"
        // A duplicate only shows the toast: the command does not run and the dialog stays open for
        // another pick.
        if (data.contains(name)) {
            shortToast(context.getString(R.string.app_already_have_floor), ColorOfViewUnderToast.BLACK, 0.2)
            return
        }
        cmd.execute(Pair(0, name))
        dialog.dismissWithAnim()
    }
}
