/*
 * Compares two value deals by their sort text, read as integers.
 */
package com.renvovia.dominos.ui.menu

import com.renvovia.dominos.data.db.model.ValueDealsModel

// Orders by numeric sort value, highest first.
internal object SetMenuFromGlobalsDealSort7 : Function2<ValueDealsModel, ValueDealsModel, Int> {
    override fun invoke(a1: ValueDealsModel, a2: ValueDealsModel): Int {
        // Equal parsed values such as "4" and " 4 " return zero, so their order is left to the
        // sorting routine.
        return a2.sort!!.trim { it <= ' ' }.toInt().compareTo(a1.sort!!.trim { it <= ' ' }.toInt())
    }
}
