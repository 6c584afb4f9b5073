package com.quarilor.umps.pspsdk.utils

/**
 * The SDK uses the same Base64 codec as spl.
 */
typealias Base64 = com.quarilor.umps.spl.utils.Base64
