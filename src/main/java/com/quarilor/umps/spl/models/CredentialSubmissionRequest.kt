package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

// Request data class for credential submission
data class CredentialSubmissionRequest(
    @SerializedName("commonRequest")
    val commonRequest: CommonRequest? = CommonRequest(),
    @SerializedName("credentialSubmissionPayload")
    val credentialSubmissionPayload: CredentialSubmissionPayload? = CredentialSubmissionPayload(),
    @SerializedName("credentialSubmissionPayloadEnc")
    val credentialSubmissionPayloadEnc: String? = ""
)
