package com.quarilor.umps.pspsdk.utils

/**
 * Intent extra names the SDK screens share; their companions extend this class. A screen that
 * needs a different value for one of these declares its own in its companion.
 */
open class SdkCommonMembers {
    val USER_TOKEN = "user_token"
    val COMING_FROM = "coming_from"
}
