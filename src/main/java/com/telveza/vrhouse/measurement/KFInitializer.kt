/*
 * Runs as an androidx App Startup initializer that installs a Router into RouterUtil at launch,
 * and declares no other initializers that must run first.
 */
package com.telveza.vrhouse.measurement

import android.content.Context

import androidx.startup.Initializer

import com.telveza.vrhouse.measurement.utils.Router
import com.telveza.vrhouse.measurement.utils.RouterUtil

class KFInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // The object overrides nothing, so it compiles only if every Router member has a default
        // implementation.
        RouterUtil.setRouter(object : Router {

        })
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return emptyList<Class<out Initializer<*>?>?>().toMutableList()
    }
}
