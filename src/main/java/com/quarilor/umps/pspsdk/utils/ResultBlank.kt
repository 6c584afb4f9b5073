/*
 * Outcome without a payload: Success carries no data, Error carries the exception.
 */
package com.quarilor.umps.pspsdk.utils

sealed class ResultBlank<out T> {
    class Success<out T> : ResultBlank<T>()
    class Error(val exception: Throwable) : ResultBlank<Nothing>()
}
