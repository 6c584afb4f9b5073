/*
 * Describes one payment option as Gson-mapped fields that default to null, so an empty instance is
 * valid; the trailing method-prefixed properties give a second name to existing fields.
 */
package com.quarilor.umps.paymentlib.data.models

import com.google.gson.annotations.SerializedName

class PaymentMethod {
    @SerializedName("channelLogoUrl")
    var channelLogoUrl: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("isActive")
    var isActive: Boolean? = null

    @SerializedName("isLinkable")
    var isLinkable: Boolean? = null

    /**
     * Held as a String, unlike the Boolean isLinkable.
     */
    @SerializedName("isLinked")
    var isLinked: String? = null

    @SerializedName("isPopular")
    var isPopular: Boolean? = null

    @SerializedName("logoUrl")
    var logoUrl: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("orderBy")
    var orderBy: Int? = null

    @SerializedName("packag")
    var packag: String? = null

    @SerializedName("pg")
    var pg: String? = null

    @SerializedName("type")
    var type: String? = null

    /**
     * Starts as an empty LangType rather than null.
     */
    @SerializedName("langType")
    var langType = LangType()
        /**
         * Aliases store no state of their own: setting methodName changes name, and setting name
         * changes what methodName returns.
         */
        var methodName: String? get() = name
            set(value) { name = value }
        var methodId: String? get() = id
            set(value) { id = value }
        var methodType: String? get() = type
            set(value) { type = value }
        var methodPackag: String? get() = packag
            set(value) { packag = value }
        var methodPg: String? get() = pg
            set(value) { pg = value }
        /**
         * Read-only, unlike the other aliases.
         */
        val methodLogoUrl get() = logoUrl
}
