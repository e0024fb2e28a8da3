package com.telveza.vrhouse.measurement.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.ralmedex.RouterConstants
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.repository.UserRepository
import com.telveza.vrhouse.measurement.feature.home.RefreshTokenErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The app's session events: "event.login" (the login is dead) brings back the login screen,
 * "event.refresh_token" (the token expired) gets a new token with the refresh token.
 */
object LocalEventReceiver : BroadcastReceiver() {
    const val LOGIN = "event.login"
    const val REFRESH_TOKEN = "event.refresh_token"

    fun register(context: Context) {
        val filter = IntentFilter().apply {
            addAction(LOGIN)
            addAction(REFRESH_TOKEN)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            // Below Android 13 only holders of the app's own signature permission can reach it.
            context.registerReceiver(this, filter, "${context.packageName}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            LOGIN -> {
                User.logout()
                context.startActivity(
                    Intent().setClassName(context, RouterConstants.getRoute(RouterConstants.PATH_LOGINACTIVITY))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
            REFRESH_TOKEN -> GlobalScope.launch(Dispatchers.IO) {
                UserRepository().refreshToken().catch { with(RefreshTokenErrorHandler()) { this@catch(it) } }.collect()
            }
        }
    }
}
