package com.quarilor.umps.pspsdk.utils

import kotlin.text.isBlank

/**
 * Null becomes 0L, so callers can do arithmetic without null checks.
 */
fun Long?.orZero(): Long = this ?: 0L

// Extension function to treat empty/blank as null
fun String.orNull(): String? = if (this.isBlank()) null else this
