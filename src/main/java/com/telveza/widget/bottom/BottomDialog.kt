/*
 * A bottom sheet built on BaseDialog and bound to dlg_bottom. The caller sets title or calls
 * setActive, then toShow hands over its view, which initViews moves into the container. The
 * binding reads title, activeText, activeStartDrawable and activeAction from this dialog, so a
 * change to one of the observables updates the open sheet.
 */
package com.telveza.widget.bottom

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentManager
import com.telveza.widget.R
import com.telveza.widget.databinding.DlgBottomBinding
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.ui.BaseDialog

/**
 * A sheet at the bottom of the screen: a title, an optional active row and the caller's view
 * (a list, a picker...). The active row sends (0, "") to its command.
 */
class BottomDialog : BaseDialog() {

    companion object {
        fun instance(): BottomDialog = BottomDialog()
    }

    val title = ObservableField<String>("")
    val activeText = ObservableField<String>("")
    /** Drawable before the active text; -1 for none. */
    val activeStartDrawable = ObservableInt(-1)
    /** Minimum height of the caller's view, in px. */
    var containerMinHeight = 0

    private var contentView: View? = null
    private var activeCommand: ParamCommand<Pair<Int, String>>? = null
    private var dismissOnActive = true

    /**
     * Runs the caller's command first, then slides the sheet away unless setActive asked to keep
     * it open.
     */
    val activeAction = Command {
        activeCommand?.execute(Pair(0, ""))
        if (dismissOnActive) dismissWithAnim()
    }

    fun setActive(text: String, command: ParamCommand<Pair<Int, String>>, dismissAfterClick: Boolean = true) {
        activeText.set(text)
        activeCommand = command
        dismissOnActive = dismissAfterClick
    }

    override fun initViews(inflater: LayoutInflater) {
        val bind: DlgBottomBinding = DataBindingUtil.inflate(inflater, R.layout.dlg_bottom, null, false)
        bind.view = this
        bind.lifecycleOwner = this
        bind.flContainer.minimumHeight = containerMinHeight
        contentView?.let { content ->
            (content.parent as? ViewGroup)?.removeView(content)
            bind.flContainer.addView(content)
        }
        binding = bind
    }

    override fun initBuilder(): DialogBuilder {
        return DialogBuilder.newDialog().setGravity(Gravity.BOTTOM).setMargin(0, 0, 0, 0)
    }

    fun toShow(manager: FragmentManager, view: View, tag: String? = null) {
        // Does nothing when the manager is destroyed or this sheet is already showing or added.
        if (manager.isDestroyed || isShowing || isAdded) return
        contentView = view
        show(manager, tag)
    }

    /** Slides the sheet down, then dismisses it. */
    fun dismissWithAnim() {
        val root = binding?.root
        // Without a binding, or while detached, there is nothing to animate, so it dismisses at
        // once.
        if (root == null || !isAdded) {
            dismissAllowingStateLoss()
            return
        }
        // Moves the root down by its own height over 200 ms. The end action checks isAdded again
        // because the sheet may be gone by then.
        root.animate().translationY(root.height.toFloat()).setDuration(200)
            .withEndAction { if (isAdded) dismissAllowingStateLoss() }
            .start()
    }
}
