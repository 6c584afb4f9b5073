package com.renvovia.dominos.ui.tracking.trackorder

/**
 * When built by CheckInFragment, both fields are trimmed and never empty.
 */
data class CheckInData(
    // Vehicle number entered by user
    var vehicleNum: String,

    // Extra message entered by user
    var remarks: String,
)
