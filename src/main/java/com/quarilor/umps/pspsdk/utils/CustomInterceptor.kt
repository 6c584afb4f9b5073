package com.quarilor.umps.pspsdk.utils

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs the SDK's HTTP traffic under the tag given; level says how much, as in OkHttp's logging
 * interceptor. Authorization headers are never written out.
 */
class CustomInterceptor(private val tag: String) : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    var level: Level = Level.NONE

    private val delegate = HttpLoggingInterceptor { message -> Log.d(tag, message) }.apply {
        redactHeader("Authorization")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        delegate.level = HttpLoggingInterceptor.Level.valueOf(level.name)
        return delegate.intercept(chain)
    }
}
