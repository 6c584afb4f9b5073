/*
 * Compares PromotionsModel items by the trimmed sort text read as an integer, in descending order.
 */
package com.renvovia.dominos.ui.menu

import com.renvovia.dominos.data.db.model.PromotionsModel

object CallHomeApiPromotionsComparator2 : (PromotionsModel, PromotionsModel) -> Int {
    override fun invoke(a1: PromotionsModel, a2: PromotionsModel): Int {
        // based on sort
        return a2.sort.trim { it <= ' ' }.toInt().compareTo(a1.sort.trim { it <= ' ' }.toInt())
    }
}
