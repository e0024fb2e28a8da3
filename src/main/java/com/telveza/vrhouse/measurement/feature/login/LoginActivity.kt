/*
 * Runs the login screen: it builds the binding, fills the user name, shows the privacy-policy line
 * with a clickable link, and reacts to view-model events for navigation, account-deregistration
 * reminders and a loading dialog. The view model's loginEvent, showeDeRegisterRemind and loading
 * streams drive navigation and dialogs here, while the layout reads the Command fields and
 * observable flags. userAllowPrivate is restored from shared preferences at startup, toggled by
 * agreesPrivacy, and each toggle and each onResume re-runs the view model's checkUser. Back
 * presses leave for the home screen unless ThirdCaptureHelper reports a non-null value.
 */
package com.telveza.vrhouse.measurement.feature.login

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.databinding.ActLoginBinding
import com.telveza.vrhouse.measurement.feature.dialog.env.EnvChangeDialog
import com.telveza.vrhouse.measurement.feature.home.self.deleteaccount.DeregisterDialog
import com.telveza.vrhouse.measurement.utils.RouterUtil
import com.telveza.vrhouse.measurement.utils.ThirdCaptureHelper
import com.telveza.widget.middle.MiddleDialog
import com.ralmedex.RouterConstants
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.EventObserver
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.ui.BaseActivity
import com.ralmedex.stone.utils.getBooleanInSp
import com.ralmedex.stone.utils.logd
import com.ralmedex.stone.utils.putInSp
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint(BaseActivity::class)
class LoginActivity : Hilt_LoginActivity<ActLoginBinding, LoginViewModel>() {
    private val forgotPasswordCode = 1001
    private val selectServerCode = 1002
    /**
     * Counts taps for envAction; reset to zero each time the environment dialog opens.
     */
    var clickCount = 0
    /**
     * Set at the top of afterViews; it must exist before the loading observer can fire, since that
     * observer uses it directly.
     */
    lateinit var mProgress: Dialog
    override fun afterViews() {
        super.afterViews()
        // The dialog cannot be cancelled by back or outside touch, so only the loading event with
        // false closes it.
        mProgress = Dialog(this, R.style.ProgressDialog).apply {
            setContentView(View.inflate(context, R.layout.dialog_loading, null))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        // initBinding has to run before getBinding and getViewModel, or both return nothing and
        // the rest of this setup is skipped.
        initBinding<LoginViewModel, ActLoginBinding>(R.layout.act_login)
        (getBinding() as ActLoginBinding?)?.let { binding ->
            val locale = Locale.getDefault()
            val language = locale.language
            // Example: a device language of "en" gives false and hides registration; "zh" or "ja"
            // gives true, because the second term compares two different literals and is always
            // true once negated.
            registerVisible.set(
                !language.contains("en") &&
                        !("_123kanfang" == "vrtours3d")
            )
            val userName = User.currentUser.userName
            // A null or blank stored name leaves the view model's userName as it was.
            userName?.let {
                if (userName.isNotBlank()) {
                    getViewModel<LoginViewModel>()?.userName?.set(userName)
                }
            }
            binding.tvPrivatePermission.apply {
                // LinkMovementMethod is what lets the ClickableSpan in the text receive taps; the
                // transparent highlight hides the press tint on the link.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                text = getPrivateContent()
            }
        }

        getViewModel<LoginViewModel>()?.apply {
            // Value 1 routes to the permission screen, 2 to home; any other value is ignored.
            loginEvent.observe(this@LoginActivity, EventObserver {
                when (it) {
                    1 -> RouterUtil.router?.gotoPermission()
                    2 -> RouterUtil.router?.gotoHome(true)
                }
            })

            // Only a true event opens the dialog; false does nothing.
            showeDeRegisterRemind.observe(this@LoginActivity, EventObserver { isShow ->
                if (isShow) {
                    uiRun {
                        val deleteAccountDialog = MiddleDialog.instance(
                            MiddleDialog.DialogType.WITH_TWO_BUTTON,
                            allowCancel = false
                        )
                        deleteAccountDialog.title.set(getString(R.string.account_cancellationing))
                        deleteAccountDialog.middleText.set(getString(R.string.account_cancellation_remind))
                        deleteAccountDialog.inactiveText.set(getString(R.string.app_cancel))
                        deleteAccountDialog.activeText.set(getString(R.string.app_active_confirm))
                        // The callback calls cancelDeRegister only when the pair's first value is
                        // 0; any other first value leads to no action here.
                        deleteAccountDialog.toShow(
                            supportFragmentManager,
                            ParamCommand(Action1 { pair ->
                                if (pair.first == 0) {
                                    cancelDeRegister()
                                }
                            })
                        )

                    }
                }
            })

            // The isShowing checks keep a repeated true from showing the dialog twice and a false
            // from dismissing one that is already closed.
            loading.observe(this@LoginActivity, EventObserver {
                if (it) {
                    if (!mProgress.isShowing) {
                        mProgress.show()
                    }
                } else {
                    if (mProgress.isShowing) {
                        mProgress.dismiss()
                    }
                }
            })
        }

        // Only the exact string "true" opens the deregister dialog; a missing extra or any other
        // value skips it.
        val isDeRegister = intent.getStringExtra("isDeRegister")

        if (isDeRegister != null) {
            if (isDeRegister == "true") {
                val deregisterDialog = DeregisterDialog()
                deregisterDialog.toShow(supportFragmentManager)
            }
        }

        // Restores the last saved consent state so the checkbox survives restarts.
        userAllowPrivate.set("UserAgreePrivate".getBooleanInSp())
    }

    /**
     * Picks text and link by locale and returns grey lead-in text followed by a green clickable
     * span that opens the chosen policy page. Mainland Chinese (zh, country not TW or HK) gets the
     * Chinese sentence; the TW and HK branches use one page, and ja plus every other locale use
     * another, all with the English sentence.
     */
    fun getPrivateContent(): SpannableStringBuilder {
        val locale = Locale.getDefault()
        val language = locale.language
        val builder = SpannableStringBuilder()
        val url: String
        // 登录即代表阅读并同意 《隐私政策》 I have read and agree to privacy policy.
        if (language.contains("zh") && locale.country != "TW" && locale.country != "HK") {
            url =
                "https://webresource.example/protocol/app-privacy-zh.html"
            builder.append("登录即代表阅读并同意《隐私政策》")
            // The Chinese sentence is 16 characters: the first 10 are grey and characters 10 to
            // 16, the bracketed title, form the link.
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#828289")),
                0,
                10,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // updateDrawState sets only the colour, so the link keeps the paint's default
            // underline.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    turn2Private(url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#2BC689")
                }
            }, 10, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (language.contains("ja")) {
            url =
                "https://webresource.example/protocol/privacy-policy.html"
            builder.append("I have read and agree to privacy policy.")
            // In the 40-character English sentence, characters 0 to 25 cover the text up to and
            // including the space after "to".
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#828289")),
                0,
                25,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The range 25 to 39 covers "privacy policy" and leaves the final period outside the
            // link.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    turn2Private(url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#2BC689")
                }
            }, 25, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (language.contains("zh") && locale.country.contains("TW")) {
            url =
                "https://webresource.example/protocol/app-privacy-tw.html"
            builder.append("I have read and agree to privacy policy.")
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#828289")),
                0,
                25,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    turn2Private(url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#2BC689")
                }
            }, 25, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (language.contains("zh") && locale.country.contains("HK")) {
            url =
                "https://webresource.example/protocol/app-privacy-tw.html"
            builder.append("I have read and agree to privacy policy.")
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#828289")),
                0,
                25,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    turn2Private(url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#2BC689")
                }
            }, 25, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            url =
                "https://webresource.example/protocol/privacy-policy.html"
            builder.append("I have read and agree to privacy policy.")
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#828289")),
                0,
                25,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    turn2Private(url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#2BC689")
                }
            }, 25, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return builder
    }

    /**
     * Opens the in-app web page for the given address; showBack is passed as the string "true",
     * not a boolean.
     */
    fun turn2Private(url: String) {
        val intent = Intent().setClassName(this, RouterConstants.getRoute(RouterConstants.PATH_SHOW123WEBACTIVITY))
        intent.putExtra("url", url)
        intent.putExtra("showBack", "true")
        startActivity(intent)
    }

    val forgetPass = Command(ForgetPassAction(this))
    val register = Command(RegisterAction(this))
    // Opens the environment switch dialog after repeated clicks
    val envAction = Command(Action0 {
        if (clickCount < 5) {
            clickCount++
        } else {
            clickCount = 0
            EnvChangeDialog.openEnvDlg(this)
        }
    })

    val registerVisible = ObservableField(true)
    val userAllowPrivate = ObservableBoolean(false)
    /**
     * Flips consent, saves the new value under the same key that afterViews reads, then asks the
     * view model to re-check the user with an empty argument.
     */
    fun agreesPrivacy() {
        userAllowPrivate.set(!userAllowPrivate.get())
        putInSp(userAllowPrivate.get(), "UserAgreePrivate")
        getViewModel<LoginViewModel>()?.checkUser?.execute("")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Fields are refilled only when the server-selection screen returns RESULT_CANCELED and
        // its data carries the extras; each extra is checked on its own, so one can arrive without
        // the other.
        if (requestCode == selectServerCode) {
            if (resultCode == Activity.RESULT_CANCELED) {
                data?.let {
                    if (it.hasExtra("userName")) {
                        getViewModel<LoginViewModel>()?.userName?.set(it.getStringExtra("userName"))
                    }

                    if (it.hasExtra("password")) {
                        getViewModel<LoginViewModel>()?.password?.set(it.getStringExtra("password"))
                    }
                }
            }

        }
        // Called for every request code, including the one handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        logd("onBackPressed")
        // With no value from ThirdCaptureHelper, back sends the user to the launcher and this
        // activity is not finished; otherwise the normal back handling closes it.
        if (ThirdCaptureHelper.getThirdEnum() == null) {
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startMain.addCategory(Intent.CATEGORY_HOME)
            startActivity(startMain)
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the user each time the screen returns to the foreground, including the first
        // start after afterViews.
        getViewModel<LoginViewModel>()?.checkUser?.execute("")
    }
}
