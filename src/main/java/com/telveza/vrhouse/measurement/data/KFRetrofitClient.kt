package com.telveza.vrhouse.measurement.data

import com.telveza.vrhouse.measurement.data.api.KanFangApi
import com.ralmedex.stone.utils.getStringInSp
import com.ralmedex.stone.utils.putInSp
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object KFRetrofitClient {

    var env: Env = listOf(DevEnv, TestEnv, PreEnv, ProEnv).firstOrNull { it.name == KFConstants.Env.getStringInSp() } ?: ProEnv
        set(value) {
            field = value
            putInSp(value.name, KFConstants.Env)
            resetServerUrl()
        }

    private var api: KanFangApi? = null

    /**
     * web_api from SharedPreferences, else the environment's address (the setting vrhouse.web.api, when set, stands
     * for it: runs and tests point it at the server stand-in); always ends with "/".
     */
    val baseUrl: String
        get() = KFConstants.WEB_API.getStringInSp().ifBlank { System.getProperty("vrhouse.web.api") ?: env.webApi }.trimEnd('/') + "/"

    @get:JvmName("service")
    val service: KanFangApi
        get() = getService()

    @Synchronized
    fun getService(): KanFangApi = api ?: Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(
            OkHttpClient.Builder()
                .addInterceptor(KFRetrofitClientInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(KanFangApi::class.java)
        .also { api = it }

    /** The next call builds the client again from the current env / web_api. */
    @Synchronized
    fun resetServerUrl() {
        api = null
    }
}
