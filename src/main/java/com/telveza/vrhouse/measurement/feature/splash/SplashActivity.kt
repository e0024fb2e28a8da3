package com.telveza.vrhouse.measurement.feature.splash

import android.net.Uri
import com.ralmedex.RouterConstants
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.ui.BaseActivity
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.databinding.ActSplashBinding
import com.telveza.vrhouse.measurement.feature.dialog.update.UpdateDialog
import com.telveza.vrhouse.measurement.utils.RouterUtil
import com.telveza.widget.longToast
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher: version check (a newer version opens UpdateDialog), then a link's parameters or the
 * stored login are checked with the server, and the user goes on to home or to login.
 */
@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity<ActSplashBinding, SplashViewModel>() {

    /** After the version offer; UpdateDialog's "cancel" runs it too. */
    val nextAction = Command { goOn() }

    override fun afterViews() {
        super.afterViews()
        initBinding<SplashViewModel, ActSplashBinding>(R.layout.act_splash)
        viewModel?.apply {
            processNewVersion.observe(this@SplashActivity) { (ok, map) ->
                if (ok && map["result"] == true) {
                    UpdateDialog.instance().toShow(supportFragmentManager, map)
                } else {
                    nextAction.execute()
                }
            }
            processCallUpParamsFinished.observe(this@SplashActivity) { (ok, msg) ->
                if (ok) {
                    refresh()
                    RouterUtil.router?.gotoHome(true)
                } else {
                    if (msg.isNotBlank()) msg.longToast()
                    toLogin()
                }
            }
            checkAppVersion()
        }
    }

    private fun goOn() {
        val data = intent.data
        when {
            data != null -> viewModel?.processCallUpParams(data)
            // a stored login: its refresh token is checked with the server
            User.currentUser.userRefreshToken.isNotBlank() -> viewModel?.processCallUpParams(Uri.EMPTY)
            else -> toLogin()
        }
    }

    private fun toLogin() {
        RouterUtil.router?.startRoute(RouterConstants.PATH_LOGINACTIVITY, true)
    }
}
