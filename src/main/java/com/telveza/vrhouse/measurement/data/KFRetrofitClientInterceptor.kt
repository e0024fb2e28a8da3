/*
 * Adds headers to each OkHttp request and rewrites JSON replies. A request whose notoken header
 * equals "true" gets version, app, platform and language headers but no user token; any other
 * request also gets User.currentUser.userToken as Authorization. The reply is then parsed as a
 * ResponseCheck. A state of "200" keeps the original text, and any other state is re-serialized.
 */
package com.telveza.vrhouse.measurement.data

import com.telveza.vrhouse.measurement.BuildConfig
import com.google.gson.Gson
import com.telveza.vrhouse.measurement.data.entity.ResponseCheck
import com.ralmedex.stone.utils.loge
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.util.Locale

internal class KFRetrofitClientInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequest: Request
        // Retrofit writes the Boolean notoken parameters of KanFangApi as "true" or "false", so
        // only true takes the else branch; the notoken header itself stays on the request.
        newRequest = if ("true" != originalRequest.header("notoken")) {
            originalRequest.newBuilder()
                .addHeader("Authorization", User.currentUser.userToken)
                .header("version", BuildConfig.VERSION_NAME)
                .header("appType", "123kanfang")
                .header("platform", "Android")
                .header("Language", Locale.getDefault().language)
                .header("Cache-Control", "public, max-age=0")
                .removeHeader("Pragma")
                .method(originalRequest.method, originalRequest.body)
                .build()
        } else {
            // An Authorization header set by the caller, as getRefreshToken and
            // thirdPartnerGetAccessToken do, is kept here because nothing removes it.
            originalRequest.newBuilder()
                .addHeader("version", BuildConfig.VERSION_NAME)
                .header("appType", "123kanfang")
                .header("Language", Locale.getDefault().language)
                .header("platform", "Android")
                .header("Cache-Control", "public, max-age=0")
                .removeHeader("Pragma")
                .method(originalRequest.method, originalRequest.body)
                .build()
        }
        val url = newRequest.url.toString()
        val response: Response
        // Replies from these hosts, panorama data and .apk files go back without their bodies
        // being read.
        if (url.contains("vrhouse-portal.s3.us-east-2.amazonaws.com")
            || url.contains("webresource.123kanfang.com")
            || url.contains("PanoramaData.txt")
            || url.contains(".apk")
        ) {
            response = chain.proceed(newRequest)
        } else {
            val updatedResponse = chain.proceed(newRequest)
            val type = updatedResponse.body?.contentType()?.type
            // Media bodies return before string() could load them whole into memory.
            if ("audio" == type || "image" == type || "video" == type) return updatedResponse
            val responseBody = updatedResponse.body
            response = if (responseBody != null) {
                var source = ""
                try {
                    // string() consumes the body, so the reply must be rebuilt below with the text
                    // in x.
                    source = responseBody.string()
                    val gson = Gson()
                    val responseCheck = gson.fromJson(source, ResponseCheck::class.java)
                    // For state "200" the text is kept verbatim; any other state is re-serialized
                    // from ResponseCheck, so fields it does not declare are dropped.
                    val x = if (responseCheck.state == "200") {
                        source
                    } else {
                        if (responseCheck.state == "401") {
                            // Example: a reply with state "401" from a URL containing
                            // "RefreshToken" becomes "4011", while a 401 from any other URL stays
                            // "401".
                            if (url.contains("RefreshToken")) {
                                responseCheck.state = "4011"
                            }
                        }
                        gson.toJson(responseCheck)
                    }
                    // The HTTP code, headers and timing of the original reply are copied; only the
                    // body differs.
                    Response.Builder()
                        .body(x.toResponseBody(responseBody.contentType()))
                        .sentRequestAtMillis(updatedResponse.sentRequestAtMillis)
                        .headers(updatedResponse.headers)
                        .cacheResponse(updatedResponse.cacheResponse)
                        .code(updatedResponse.code)
                        .handshake(updatedResponse.handshake)
                        .message(updatedResponse.message)
                        .networkResponse(updatedResponse.networkResponse)
                        .priorResponse(updatedResponse.priorResponse)
                        .protocol(updatedResponse.protocol)
                        .receivedResponseAtMillis(updatedResponse.receivedResponseAtMillis)
                        .request(updatedResponse.request)
                        .build()
                } catch (e: Exception) {
                    // A non-JSON or empty body (fromJson gives null, then state throws) lands
                    // here. The body that was read goes back unchanged; the request is not sent again.
                    e.loge(" error:拦截错误http")
                    updatedResponse.newBuilder().body(source.toResponseBody(responseBody.contentType())).build()
                }
            } else {
                updatedResponse
            }
        }
        return response
    }
}
