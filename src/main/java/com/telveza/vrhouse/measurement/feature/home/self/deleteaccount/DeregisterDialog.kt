/*
 * Shows a centered notice dialog about deregistration, with a localized message in which the "30"
 * is colored red. The layout is bound in onResume through afterView. The message text is chosen
 * from the default locale's language and set on tvTitle, and the button only dismisses the dialog.
 * toShow adds the dialog under USER_DEREGISTER_TAG.
 */
package com.telveza.vrhouse.measurement.feature.home.self.deleteaccount

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.DlgDeregisterBinding
import com.ralmedex.stone.ui.BaseSampleDialog
import com.ralmedex.stone.utils.UIUtils
import java.util.Locale

class DeregisterDialog : BaseSampleDialog(
    R.layout.dlg_deregister
) {
    /**
     * Binding runs on every resume, so the text and the click listener are applied again whenever
     * the dialog comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        afterView()
    }

    private fun afterView() {

        // If getContentView returns null or binding fails, nothing is set and the layout keeps its
        // defaults.
        getContentView()?.let { view ->
            DataBindingUtil.bind<DlgDeregisterBinding>(view)?.let { binding ->
                val locale: Locale = Locale.getDefault()
                val language = locale.language
                // The branches are tested in order and the first language match wins. Any language
                // that matches none of them falls to the final branch.
                if (language.contains("zh")) {
                    val spannableStr =
                        SpannableStringBuilder("ABC示例团队将在30天内处理你的注销申请并删除你的所有数据，此期间，请勿再次登录ABC示例App,以确保注销顺利完成。若期间登录则视为主动放弃注销，账号将继续正常使用。")
                    // The span covers characters 9 up to 11 (exclusive), which is the "30" in this
                    // text. The offsets are hard-coded, so editing the text means recounting them.
                    spannableStr.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF5252")),
                        9, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvTitle.text = spannableStr
                } else if (language.contains("ja")) {
                    val spannableStr =
                        SpannableStringBuilder("The ExampleVR team will process\n your cancellation application and delete all your data within 30 days, during this period, please do not log in to ExampleVR App again to ensure that the cancellation is completed smoothly. If you log in during the period, you will be deemed to have voluntarily given up the cancellation, and the account will continue to be used normally.")
                    // Offsets 95 to 97 cover the "30" in the English text, and the "\n" counts as
                    // one character. The same offsets are reused in the final branch, so both must
                    // change together.
                    spannableStr.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF5252")),
                        95, 97, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvTitle.text = spannableStr
                } else if (language.contains("TW")) {
                    val spannableStr =
                        SpannableStringBuilder("ABC示例团队将在30天内处理你的注销申请并删除你的所有数据，此期间，请勿再次登录ABC示例App,以确保注销顺利完成。若期间登录则视为主动放弃注销，账号将继续正常使用。")
                    spannableStr.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF5252")),
                        9, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvTitle.text = spannableStr
                } else if (language.contains("HK")) {
                    val spannableStr =
                        SpannableStringBuilder("ABC示例团队将在30天内处理你的注销申请并删除你的所有数据，此期间，请勿再次登录ABC示例App,以确保注销顺利完成。若期间登录则视为主动放弃注销，账号将继续正常使用。")
                    spannableStr.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF5252")),
                        9, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvTitle.text = spannableStr
                } else {
                    val spannableStr =
                        SpannableStringBuilder("The ExampleVR team will process\n your cancellation application and delete all your data within 30 days, during this period, please do not log in to ExampleVR App again to ensure that the cancellation is completed smoothly. If you log in during the period, you will be deemed to have voluntarily given up the cancellation, and the account will continue to be used normally.")
                    spannableStr.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF5252")),
                        95, 97, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvTitle.text = spannableStr
                }

                //确定退出
                binding.btnActive.setOnClickListener {
                    // The button only closes the dialog and sends no request.
                    dismiss()
                }
            }
        }
    }

    override fun initBuilder(): DialogBuilder {
        // 52dp is converted to pixels once and used as both the left and right margin.
        val with = UIUtils.dp2px(52f)
        return DialogBuilder.newDialog()
            .setGravity(Gravity.CENTER)
            .setMargin(with, 0, with, 0)
            .setCancelable(true)
    }

    /**
     * Showing under the shared tag lets the fragment manager find this dialog later by name.
     */
    fun toShow(manager: FragmentManager) {
        this.show(manager, USER_DEREGISTER_TAG)
    }
}
