/*
 * Compares two value deals by their sort text, read as integers.
 */
package com.renvovia.dominos.ui.menu

import com.renvovia.dominos.data.db.model.ValueDealsModel

// Orders by numeric sort value, highest first.
internal object SetMenuFromGlobalsDealSort6 : Function2<ValueDealsModel, ValueDealsModel, Int> {
    override fun invoke(a1: ValueDealsModel, a2: ValueDealsModel): Int {
        // With sorts "3" and "7", comparing 7 to 3 is positive, so the "7" deal sorts first.
        return a2.sort!!.trim { it <= ' ' }.toInt().compareTo(a1.sort!!.trim { it <= ' ' }.toInt())
    }
}
