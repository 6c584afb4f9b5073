package com.quarilor.umps.pspsdk.accountSetup

/**
 * Card schemes told apart by number length and leading digits; detectCardType takes the first
 * match in this order, so the order settles overlaps.
 */
enum class CardType(val cardName: String, val cardLengths: List<Int>, val cardPrefixes: List<String>) {
    VISA("Visa", listOf(13, 16, 19), listOf("4")),
    MASTERCARD("MasterCard", listOf(16), (51..55).map { it.toString() } + (2221..2720).map { it.toString() }),
    AMEX("American Express", listOf(15), listOf("34", "37")),
    DISCOVER("Discover", listOf(16, 19), listOf("6011", "65") + (644..649).map { it.toString() }),
    JCB("JCB", (16..19).toList(), listOf("35")),
    DINERS_CLUB("Dinners Club", listOf(14, 16), listOf("36", "38", "39") + (300..305).map { it.toString() }),
    UNKNOWN("Unknown", emptyList(), emptyList())
}
