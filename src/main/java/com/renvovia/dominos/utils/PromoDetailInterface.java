package com.renvovia.dominos.utils;

import com.renvovia.dominos.data.db.model.PromotionsModel;

/** Opens a promo's detail page by SKU, or edits it. */
public interface PromoDetailInterface {
    void OnDetail(int position, String sku);

    void OnEdit(int position, PromotionsModel promotionsModel, String name, String sku);
}
