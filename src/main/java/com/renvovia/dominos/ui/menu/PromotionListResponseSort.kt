/*
 * Compares two promotions by their sort text, read as integers.
 */
package com.renvovia.dominos.ui.menu

import com.renvovia.dominos.data.db.model.PromotionsModel

// Orders by numeric sort value, highest first.
internal object PromotionListResponseSort : Function2<PromotionsModel, PromotionsModel, Int> {
    override fun invoke(a1: PromotionsModel, a2: PromotionsModel): Int {
        // The swapped arguments give descending order: " 5" and "12" trim and parse to 5 and 12,
        // so "12" sorts first.
        return a2.sort!!.trim { it <= ' ' }.toInt().compareTo(a1.sort!!.trim { it <= ' ' }.toInt())
    }
}
