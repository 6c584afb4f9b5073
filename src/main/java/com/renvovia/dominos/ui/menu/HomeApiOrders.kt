/*
 * Two-argument orderings for the home sections. Each hands its pair straight to one named
 * comparison and returns that result unchanged, so callers can pass them where a function
 * reference is wanted.
 */
package com.renvovia.dominos.ui.menu

import com.renvovia.dominos.data.db.model.PromotionsModel
import com.renvovia.dominos.data.db.model.ValueDealsModel

// Orders HomeApiCallback sorts each home section by: the section's comparator, highest sort first.

internal fun paketPartyOrder(o1: ValueDealsModel, o2: ValueDealsModel): Int = PaketPartyResponseComparator(o1, o2)

internal fun exclusiveOrder(o1: PromotionsModel, o2: PromotionsModel): Int = AppExcusiveResponseComparator(o1, o2)

internal fun promotionOrder(o1: PromotionsModel, o2: PromotionsModel): Int = PromotionListResponseSort(o1, o2)

internal fun valueDealOrder(o1: ValueDealsModel, o2: ValueDealsModel): Int = ValueDealsResponseSort(o1, o2)

internal fun paketPizzaOrder(o1: ValueDealsModel, o2: ValueDealsModel): Int = PaketPizzaResponseComparator(o1, o2)
