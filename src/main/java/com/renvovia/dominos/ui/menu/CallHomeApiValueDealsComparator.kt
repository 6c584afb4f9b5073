/*
 * Orders ValueDealsModel items from highest to lowest integer sort value, with edge whitespace
 * removed first.
 */
package com.renvovia.dominos.ui.menu

import com.renvovia.dominos.data.db.model.ValueDealsModel

object CallHomeApiValueDealsComparator : (ValueDealsModel, ValueDealsModel) -> Int {
    override fun invoke(a1: ValueDealsModel, a2: ValueDealsModel): Int {
        // based on sort
        return a2.sort.trim { it <= ' ' }.toInt().compareTo(a1.sort.trim { it <= ' ' }.toInt())
    }
}
