package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * A card bound through the card gateway; isSelected is screen state and is not sent.
 */
data class CreditCardMappedAccount(
    @SerializedName("maskedCardNumber") val maskedCardNumber: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("bankIssuer") val bankIssuer: String? = null,
    @SerializedName("callbackResponsePk") val callbackResponsePk: CardCallbackKey? = null
) {
    @Transient
    var isSelected: Boolean = false
}

/**
 * The gateway's id for a registered card.
 */
data class CardCallbackKey(
    @SerializedName("mcPaymentCardId") val mcPaymentCardId: String? = null
)
