/*
 * Internal helpers: a Paint's text height as descent minus ascent, and a cast system-service
 * lookup.
 */
package com.quarilor.umps.spl.pinpad

import android.content.Context
import android.graphics.Paint

internal val Paint.textHeight: Float
    get() = descent() - ascent()


internal inline fun <reified T> Context.systemService(serviceName: String) =
    getSystemService(serviceName) as T
