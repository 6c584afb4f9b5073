/*
 * Outcome of an operation: a non-null payload on Success, or the thrown exception.
 */
package com.quarilor.umps.pspsdk.utils

sealed class Result<out T> {
    class Success<out T : Any>(val data: T) : Result<T>()
    class Error(val exception: Throwable) : Result<Nothing>()
}
