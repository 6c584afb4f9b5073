package com.quarilor.umps.pspsdk.models

/**
 * transactionId (from CommonResponse) identifies the binding that was started.
 */
class AccountDetailsResponse : CommonResponse()
