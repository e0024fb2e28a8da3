/*
 * A centered dialog that picks one of several data-binding layouts by its DialogType, binds itself
 * to that layout as the view model and reports the user's choice through resultCommand. Callers
 * fill the observable fields and lists first, then call toShow, which stores the callback and
 * optional button labels before showing. When the view is built, initViews reads that state to
 * wire adapters, colors and image height. The button actions send Pair(0, text) for confirm or a
 * chosen label and Pair(-1, "") for cancel, then dismiss.
 */
package com.telveza.widget.middle

import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.telveza.widget.R
import com.telveza.widget.databinding.DlgMiddleImgBinding
import com.telveza.widget.databinding.DlgMiddleInputBinding
import com.telveza.widget.databinding.DlgMiddleMoreButtonBinding
import com.telveza.widget.databinding.DlgMiddleOneButtonBinding
import com.telveza.widget.databinding.DlgMiddleProgressBinding
import com.telveza.widget.databinding.DlgMiddleRecyclerBinding
import com.telveza.widget.databinding.DlgMiddleTextBinding
import com.telveza.widget.databinding.DlgMiddleTwoButtonBinding
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.ui.BaseDialog
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.loge
import java.util.Locale

/**
 * The constructor defaults allowCancel to false, while instance() defaults it to true; a null
 * value is treated as cancelable when the builder is configured.
 */
class MiddleDialog(
    val type: DialogType? = DialogType.TEXT_STRONG,
    private val allowCancel: Boolean? = false
) : BaseDialog() {
    /**
     * Selects which layout initViews inflates, and in activeAction whether the typed input text is
     * returned.
     */
    enum class DialogType {
        WITH_IMG,
        WITH_INPUT,
        TEXT_STRONG,
        //以下为按钮类型
        WITH_ONE_BUTTON,
        WITH_TWO_BUTTON,
        WITH_MORE_BUTTON,
        WITH_PROGRESS,
        RECYCLERVIEW
    }

    /**Common**/
    var title = ObservableField<String?>("")
    var middleText = ObservableField<String?>("")
    var middleHint = ObservableField<String?>("")
    var aboveText = ObservableField<String?>("")
    var underText = ObservableField<String?>("")
    /**Button**/
    //激活按钮文案
    var activeText = ObservableField<String?>(UIUtils.getString(R.string.app_confirm))
    //不激活按钮文案
    var inactiveText = ObservableField<String?>(UIUtils.getString(R.string.app_cancel))
    /**Img**/
    //显示图片->资源id(默认为不显示)
    var showSrc = ObservableInt(-1)
    /**
     * Stays 0 unless a bitmap is set for the image layout, in which case initViews computes it
     * from the bitmap's aspect ratio.
     */
    var imgHeight = ObservableFloat(0f)
    //展示提示图,默认是中文的时候是
    var showIcon = ObservableBoolean(Locale.getDefault().language == Locale.CHINA.language)
    //bitmap展示
    var showBitmap: Bitmap? = null
    /**MoreButton**/
    var btns: List<String> = emptyList()
    /**RecycleView**/
    var needReminds: MutableList<String> = ArrayList()
    /**穿插颜色**/
    //激活按钮、title高亮颜色
    var activeColor = ObservableInt(Color.parseColor("#2BC689"))
    //失活
    var inactiveColor = Color.parseColor("#BBBBBB")
    //设置两边按钮颜色
    var setRedActive = false
    var showTip1 = ObservableField(false)
    var showTip2 = ObservableField(false)
    //接口回调
    var resultCommand: ParamCommand<Pair<Int, String>>? = null

    /**
     * Unlike the constructor, this factory makes the dialog cancelable by default.
     */
    companion object {
        /**
         * @param type  类型
         * @param allowCancel  是否允许取消
         */
        fun instance(
            type: DialogType? = DialogType.TEXT_STRONG,
            allowCancel: Boolean? = true
        ): MiddleDialog =
            MiddleDialog(type, allowCancel)

    }


    /**
     * Each branch inflates its own layout and calls the generated setView through reflection,
     * because binding is held as a general binding type. A failed lookup or call is only logged,
     * so the dialog still shows, just without data bound to this instance. The setup after the
     * when block runs on whichever binding was produced.
     */
    override fun initViews(inflater: LayoutInflater) {
        //设置布局
        when (type) {
            DialogType.WITH_IMG -> {
                binding = DataBindingUtil.inflate(inflater, R.layout.dlg_middle_img, null, false)
                try {
                    // getMethod needs setView to take exactly the runtime class of this dialog as
                    // its parameter; otherwise NoSuchMethodException is thrown and caught below.
                    DlgMiddleImgBinding::class.java.getMethod(
                        "setView",
                        this@MiddleDialog.javaClass
                    ).invoke(binding, this@MiddleDialog)
                } catch (e: Exception) {
                    e.loge()
                }
                binding?.setLifecycleOwner(this@MiddleDialog)
            }
            DialogType.WITH_INPUT -> {
                binding = DataBindingUtil.inflate(inflater, R.layout.dlg_middle_input, null, false)
                try {
                    DlgMiddleInputBinding::class.java.getMethod(
                        "setView",
                        this@MiddleDialog.javaClass
                    ).invoke(binding, this@MiddleDialog)
                } catch (e: Exception) {
                    e.loge()
                }
                binding?.setLifecycleOwner(this@MiddleDialog)
            }
            DialogType.TEXT_STRONG -> {
                binding = DataBindingUtil.inflate(inflater, R.layout.dlg_middle_text, null, false)
                try {
                    DlgMiddleTextBinding::class.java.getMethod(
                        "setView",
                        this@MiddleDialog.javaClass
                    ).invoke(binding, this@MiddleDialog)
                } catch (e: Exception) {
                    e.loge()
                }
                binding?.setLifecycleOwner(this@MiddleDialog)
            }
            DialogType.WITH_ONE_BUTTON -> {
                binding =
                    DataBindingUtil.inflate(inflater, R.layout.dlg_middle_one_button, null, false)
                try {
                    DlgMiddleOneButtonBinding::class.java.getMethod(
                        "setView",
                        this@MiddleDialog.javaClass
                    ).invoke(binding, this@MiddleDialog)
                } catch (e: Exception) {
                    e.loge()
                }
                binding?.setLifecycleOwner(this@MiddleDialog)
            }
            DialogType.WITH_TWO_BUTTON -> {
                binding =
                    DataBindingUtil.inflate(inflater, R.layout.dlg_middle_two_button, null, false)
                try {
                    DlgMiddleTwoButtonBinding::class.java.getMethod(
                        "setView",
                        this@MiddleDialog.javaClass
                    ).invoke(binding, this@MiddleDialog)
                } catch (e: Exception) {
                    e.loge()
                }
                binding?.setLifecycleOwner(this@MiddleDialog)
            }
            DialogType.WITH_MORE_BUTTON -> {
                binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.dlg_middle_more_button,
                    null,
                    false
                )
                try {
                    DlgMiddleMoreButtonBinding::class.java.getMethod(
                        "setView",
                        this@MiddleDialog.javaClass
                    ).invoke(binding, this@MiddleDialog)
                } catch (e: Exception) {
                    e.loge()
                }
                binding?.setLifecycleOwner(this@MiddleDialog)
            }
            DialogType.RECYCLERVIEW -> {
                binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.dlg_middle_recycler,
                    null,
                    false
                )
                try {
                    DlgMiddleRecyclerBinding::class.java.getMethod(
                        "setView",
                        this@MiddleDialog.javaClass
                    ).invoke(binding, this@MiddleDialog)
                } catch (e: Exception) {
                    e.loge()
                }
                binding?.setLifecycleOwner(this@MiddleDialog)
            }
            DialogType.WITH_PROGRESS -> {
                binding =
                    DataBindingUtil.inflate(inflater, R.layout.dlg_middle_progress, null, false)
                try {
                    DlgMiddleProgressBinding::class.java.getMethod(
                        "setView",
                        this@MiddleDialog.javaClass
                    ).invoke(binding, this@MiddleDialog)
                } catch (e: Exception) {
                    e.loge()
                }
                binding?.setLifecycleOwner(this@MiddleDialog)
            }
            else -> {
                binding = DataBindingUtil.inflate(inflater, R.layout.dlg_middle_text, null, false)
                try {
                    DlgMiddleTextBinding::class.java.getMethod(
                        "setView",
                        this@MiddleDialog.javaClass
                    ).invoke(binding, this@MiddleDialog)
                } catch (e: Exception) {
                    e.loge()
                }
                binding?.setLifecycleOwner(this@MiddleDialog)
            }
        }
        // A null allowCancel counts as true, so the dialog can then be dismissed by back press or
        // an outside touch.
        builder.setCancelable(allowCancel ?: true)
        //按钮初始化
        binding?.let { bind ->
            if (bind is DlgMiddleMoreButtonBinding) {
                bind.rvBtnMore.apply {
                    // The adapter is built from btns as it is at this moment, so labels must be
                    // assigned before the view is created; toShow does this before calling show.
                    adapter = MiddleButtonsAdapter(btns)
                    (adapter as MiddleButtonsAdapter).setOnItemClickListener { adapter, view, position ->
                        resultCommand?.execute(Pair(0, adapter.data[position].toString()))
                        dismiss()
                    }
                }
            } else if (bind is DlgMiddleProgressBinding) {
                // Clears the progress label so no default text shows before progress is reported.
                bind.kfpLoading.currentProgress.text = ""
            } else if (bind is DlgMiddleImgBinding) {
                // post defers the calculation until the view has been laid out and its width is
                // known. Example: a width of 600 and a 400x300 bitmap give 600 * 300 / 400 = 450.
                showBitmap?.let { bitmap ->
                    bind.stvContent.post {
                        //按图片比例计算显示高度
                        imgHeight.set(bind.stvContent.width * bitmap.height.toFloat() / bitmap.width)
                    }
                }
            } else if (bind is DlgMiddleRecyclerBinding) {
                bind.rvRemind.apply {
                    // Reminder strings are listed in a vertical linear list.
                    layoutManager = LinearLayoutManager(this@MiddleDialog.context)
                    adapter = MiddleRecyclerAdapter(needReminds)
                }
            }
            //获取并判断主题颜色
            val themeActiveColor = UIUtils.themeAccentColorInHex
            // A theme accent of 0 is treated as "no theme color", which keeps the default green.
            if (themeActiveColor != 0) {
                activeColor.set(themeActiveColor)
            }
            // Only the two-button layout reacts. The active button gets a red background and
            // activeColor becomes white, overriding any theme accent set just above.
            if (setRedActive) {
                if (bind is DlgMiddleTwoButtonBinding) {
                    bind.btnActive.setBackgroundColor(Color.parseColor("#FFFF5252"))
                    activeColor.set(Color.parseColor("#FFFFFFFF"))
                }
            }

        }
    }
    /**
     * In the input layout, confirm returns the text typed into middleText, with null turned into
     * ""; every other type returns an empty string. Both paths use code 0 and dismiss.
     */
    val activeAction = Command(object : Action0 {
        override fun call() {
            when (type) {
                DialogType.WITH_INPUT -> {
                    resultCommand?.execute(Pair(0, middleText.get() ?: ""))
                    dismiss()
                    // The early return stops the generic callback below from firing a second time
                    // with an empty string.
                    return
                }
                else -> {}
            }
            resultCommand?.execute(Pair(0, ""))
            dismiss()
        }
    })
    /**
     * Cancel always reports -1 with an empty string, whatever the dialog type.
     */
    val inactiveAction = Command(object : Action0 {
        override fun call() {
            resultCommand?.execute(Pair(-1, ""))
            dismiss()
        }
    })


    /**
     * Horizontal margins are 15% of the screen width on each side. Example: a 1080 px screen gives
     * 162 px per side, which leaves about 756 px of dialog width.
     */
    override fun initBuilder(): DialogBuilder {
        val margin = ((UIUtils.getScreenW() * 0.15).toInt())
        return DialogBuilder
            .newDialog()
            .setGravity(Gravity.CENTER)
            .setMargin(margin, 0, margin, 0)
    }

    /**
     * Ignores the call when the manager is destroyed or this dialog is already showing or added,
     * which prevents a double show. A null btns keeps the labels set earlier.
     */
    fun toShow(
        manager: FragmentManager,
        tmpCommand: ParamCommand<Pair<Int, String>>,
        btns: List<String>? = null
    ) {
        kotlin.run {
            if (manager.isDestroyed) return@run//检验FragmentManager是否挂了
            if (this.isShowing) return@run
            if (this.isAdded) return@run

            // The callback and labels are assigned before show, so initViews and the button
            // handlers can see them when the view is built.
            this.resultCommand = tmpCommand
            btns?.let {
                this.btns = it
            }
            // The fragment tag is the enum name, or null when type is null.
            this@MiddleDialog.show(manager, this.type?.name)
        }
    }
}
