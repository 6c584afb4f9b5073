/*
 * Compares two promotions by their sort text, read as integers.
 */
package com.renvovia.dominos.ui.menu

import com.renvovia.dominos.data.db.model.PromotionsModel

// Orders by numeric sort value, highest first.
internal object SetMenuFromGlobalsPromotionSort1 : Function2<PromotionsModel, PromotionsModel, Int> {
    override fun invoke(a1: PromotionsModel, a2: PromotionsModel): Int {
        // Putting a2 before a1 reverses the natural order: "10" and "2" give 2 compared to 10,
        // which is negative, so "10" sorts first.
        return a2.sort!!.trim { it <= ' ' }.toInt().compareTo(a1.sort!!.trim { it <= ' ' }.toInt())
    }
}
