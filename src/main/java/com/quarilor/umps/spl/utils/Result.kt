/*
 * Holds an outcome: Success carries a non-null value and Error carries the Throwable.
 */
package com.quarilor.umps.spl.utils

sealed class Result<out T> {
    class Success<out T : Any>(val data: T) : Result<T>()

    class Error(val exception: Throwable) : Result<Nothing>()
}
