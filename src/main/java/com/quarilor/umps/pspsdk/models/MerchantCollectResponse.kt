package com.quarilor.umps.pspsdk.models

/**
 * transactionId (from CommonResponse) is the merchant transaction the collect created.
 */
class MerchantCollectResponse : CommonResponse()
