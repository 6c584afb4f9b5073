/*
 * Compares PromotionsModel items so a sort puts larger integer sort values first.
 */
package com.renvovia.dominos.ui.menu

import com.renvovia.dominos.data.db.model.PromotionsModel

object CallHomeApiPromotionsComparator : (PromotionsModel, PromotionsModel) -> Int {
    override fun invoke(a1: PromotionsModel, a2: PromotionsModel): Int {
        // based on sort
        return a2.sort.trim { it <= ' ' }.toInt().compareTo(a1.sort.trim { it <= ' ' }.toInt())
    }
}
