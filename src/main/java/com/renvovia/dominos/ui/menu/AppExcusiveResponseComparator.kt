/*
 * Orders PromotionsModel items from highest to lowest sort value, after trimming spaces and
 * control characters and reading it as an integer.
 */
package com.renvovia.dominos.ui.menu

import com.renvovia.dominos.data.db.model.PromotionsModel

object AppExcusiveResponseComparator : (PromotionsModel, PromotionsModel) -> Int {
    override fun invoke(a1: PromotionsModel, a2: PromotionsModel): Int {
        // based on sort
        return a2.sort.trim { it <= ' ' }.toInt().compareTo(a1.sort.trim { it <= ' ' }.toInt())
    }
}
