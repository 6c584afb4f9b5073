/*
 * Footer content: bank and certificate logo lists, optional privacy and terms links, and a header.
 */
package com.quarilor.umps.paymentlib.data.models.footerdata

data class FooterDataAll(
    val bankLogoList: List<String>,
    val certLogoList: List<String>,
    val privacyURL: String?,
    val tncURL: String?,
    val footerHeader: String
)
