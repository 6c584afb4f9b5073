package com.quarilor.umps.pspsdk.utils

/**
 * Success carries no payload; both cases extend Result.
 */
sealed class ResultBlank<out T> {
    class Success<out T> : Result<T>()
    class Error(val exception: Throwable) : Result<Nothing>()
}
