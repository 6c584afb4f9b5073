package com.renvovia.dominos.utils;

import com.renvovia.dominos.data.db.model.ValueDealsModel;

/** Opens a value deal's detail page by SKU, or edits it. */
public interface PaketDetailInterface {
    void OnDetail(int position, String sku);

    void OnEdit(int position, ValueDealsModel valueDealsModel, String sku);
}
