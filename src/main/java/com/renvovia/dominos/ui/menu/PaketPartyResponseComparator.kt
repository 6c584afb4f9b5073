/*
 * Orders ValueDealsModel items by their trimmed sort text read as an integer, highest first.
 */
package com.renvovia.dominos.ui.menu

import com.renvovia.dominos.data.db.model.ValueDealsModel

object PaketPartyResponseComparator : (ValueDealsModel, ValueDealsModel) -> Int {
    override fun invoke(a1: ValueDealsModel, a2: ValueDealsModel): Int {
        // based on sort
        return a2.sort.trim { it <= ' ' }.toInt().compareTo(a1.sort.trim { it <= ' ' }.toInt())
    }
}
