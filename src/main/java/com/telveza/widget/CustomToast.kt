/*
 * Shows custom-view toasts through ToastUtils with a long duration, each built by inflating and
 * binding a card layout. The three show methods follow the same steps and differ only in layout
 * and placement: top with an 80 dp offset, centre with no offset, or top with a 120 dp offset.
 * Blank messages show nothing, and cancel dismisses through ToastUtils.
 */
package com.telveza.widget

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.telveza.widget.databinding.WidgetToastGrayCardBinding
import com.ralmedex.stone.utils.ToastUtils
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.ViewUtils

object CustomToast {
    //显示在上部 带文字和图标
    fun showGrayCardToast(msg: String, res: Int? = null) {
        // A new view is inflated on every call, so one toast's icon or text never carries into the
        // next.
        val binding: WidgetToastGrayCardBinding = WidgetToastGrayCardBinding.bind(ViewUtils.layoutId2View(R.layout.widget_toast_gray_card))
        // The icon is made visible only when a resource id is passed; otherwise it keeps the
        // layout's own visibility.
        res?.let {
            binding.ivToast.visibility = View.VISIBLE
            binding.ivToast.setImageResource(res)
        }
        // A blank message returns without showing anything, even if an icon was set.
        if (msg.isNotBlank()) {
            binding.tvToast.text = msg
            // When the top context is an activity, show is run on its UI thread so callers on
            // other threads can use this; otherwise it runs on the calling thread.
            Utils.getTopActivityOrApp().also { context ->
                if (context is Activity) {
                    context.runOnUiThread {
                        ToastUtils.make().setGravity(Gravity.TOP or Gravity.CENTER, 0, UIUtils.dp2px(80f)).setDurationIsLong(true).show(binding.root)
                    }
                } else {
                    ToastUtils.make().setGravity(Gravity.TOP or Gravity.CENTER, 0, UIUtils.dp2px(80f)).setDurationIsLong(true).show(binding.root)
                }
            }
        }
    }

    //显示在中间 带图标
    fun showCenterGrayCard(msg: String, res: Int? = null) {
        // Same steps as showGrayCardToast, but centred with zero offset.
        val binding: WidgetToastGrayCardBinding = WidgetToastGrayCardBinding.bind(ViewUtils.layoutId2View(R.layout.widget_toast_gray_card))
        res?.let {
            binding.ivToast.visibility = View.VISIBLE
            binding.ivToast.setImageResource(res)
        }
        if (msg.isNotBlank()) {
            binding.tvToast.text = msg
            Utils.getTopActivityOrApp().also { context ->
                if (context is Activity) {
                    context.runOnUiThread {
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true).show(binding.root)
                    }
                } else {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true).show(binding.root)
                }
            }
        }
    }

    //显示在上部 显示图标 带卡片
    fun showCardToast(msg: String, res: Int? = null) {
        // widget_toast_card is bound with the gray card binding class, so that layout must provide
        // ivToast and tvToast views.
        val binding: WidgetToastGrayCardBinding = WidgetToastGrayCardBinding.bind(ViewUtils.layoutId2View(R.layout.widget_toast_card))
        res?.let {
            binding.ivToast.visibility = View.VISIBLE
            binding.ivToast.setImageResource(res)
        }
        if (msg.isNotBlank()) {
            binding.tvToast.text = msg
            Utils.getTopActivityOrApp().also { context ->
                if (context is Activity) {
                    context.runOnUiThread {
                        // Placed 120 dp below the top, lower than the gray card's 80 dp.
                        ToastUtils.make().setGravity(Gravity.TOP or Gravity.CENTER, 0, UIUtils.dp2px(120f)).setDurationIsLong(true).show(binding.root)
                    }
                } else {
                    ToastUtils.make().setGravity(Gravity.TOP or Gravity.CENTER, 0, UIUtils.dp2px(120f)).setDurationIsLong(true).show(binding.root)
                }
            }
        }
    }

    fun cancel() {
        ToastUtils.cancel()
    }
}
