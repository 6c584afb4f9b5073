/*
 * Enum listing the three beneficiary kinds PA, ACCOUNT and CONTACT.
 */
package com.quarilor.umps.pspsdk.models

enum class BeneType {
    PA, ACCOUNT, CONTACT
}
