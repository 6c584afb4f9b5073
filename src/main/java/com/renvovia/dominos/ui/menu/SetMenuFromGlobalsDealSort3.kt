/*
 * Compares two value deals by their sort text, read as integers.
 */
package com.renvovia.dominos.ui.menu

import com.renvovia.dominos.data.db.model.ValueDealsModel

// Orders by numeric sort value, highest first.
internal object SetMenuFromGlobalsDealSort3 : Function2<ValueDealsModel, ValueDealsModel, Int> {
    override fun invoke(a1: ValueDealsModel, a2: ValueDealsModel): Int {
        // Trimming strips spaces and control characters first. A null sort throws, and so does
        // text that is not an integer.
        return a2.sort!!.trim { it <= ' ' }.toInt().compareTo(a1.sort!!.trim { it <= ' ' }.toInt())
    }
}
