/*
 * Descending comparator for ValueDealsModel, keyed on the sort field read as an integer.
 */
package com.renvovia.dominos.ui.menu

import com.renvovia.dominos.data.db.model.ValueDealsModel

object CallHomeApiValueDealsComparator3 : (ValueDealsModel, ValueDealsModel) -> Int {
    override fun invoke(a1: ValueDealsModel, a2: ValueDealsModel): Int {
        // based on sort
        return a2.sort.trim { it <= ' ' }.toInt().compareTo(a1.sort.trim { it <= ' ' }.toInt())
    }
}
