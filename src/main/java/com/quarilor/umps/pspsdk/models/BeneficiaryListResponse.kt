/*
 * Adds a nullable list of beneficiary details to the shared CommonResponse fields.
 */
package com.quarilor.umps.pspsdk.models

data class BeneficiaryListResponse(
    val beneDetails: ArrayList<BeneDetail>? = null
) : CommonResponse(
)
