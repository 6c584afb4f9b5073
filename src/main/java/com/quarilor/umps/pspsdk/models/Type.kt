/*
 * Two constants, PAY and COLLECT, which Gson writes as their names.
 */
package com.quarilor.umps.pspsdk.models

enum class Type {
    PAY, COLLECT
}
