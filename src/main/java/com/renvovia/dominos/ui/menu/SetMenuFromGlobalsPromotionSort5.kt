/*
 * Compares two promotions by their sort text, read as integers.
 */
package com.renvovia.dominos.ui.menu

import com.renvovia.dominos.data.db.model.PromotionsModel

// Orders by numeric sort value, highest first.
internal object SetMenuFromGlobalsPromotionSort5 : Function2<PromotionsModel, PromotionsModel, Int> {
    override fun invoke(a1: PromotionsModel, a2: PromotionsModel): Int {
        // Parsing as numbers rather than text puts "9" after "10". A plain string comparison would
        // put "9" first.
        return a2.sort!!.trim { it <= ' ' }.toInt().compareTo(a1.sort!!.trim { it <= ' ' }.toInt())
    }
}
