/*
 * Compares two value deals by their sort text, read as integers.
 */
package com.renvovia.dominos.ui.menu

import com.renvovia.dominos.data.db.model.ValueDealsModel

// Orders by numeric sort value, highest first.
internal object ValueDealsResponseSort : Function2<ValueDealsModel, ValueDealsModel, Int> {
    override fun invoke(a1: ValueDealsModel, a2: ValueDealsModel): Int {
        // Each call parses both strings again. A null, blank or non-numeric sort throws.
        return a2.sort!!.trim { it <= ' ' }.toInt().compareTo(a1.sort!!.trim { it <= ' ' }.toInt())
    }
}
