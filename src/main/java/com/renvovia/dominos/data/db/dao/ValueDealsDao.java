/*
 * Declares value deal operations beyond BaseDao: observable listing of all deals, batch insert and
 * a table clear.
 */
package com.renvovia.dominos.data.db.dao;

import androidx.lifecycle.LiveData;

import com.renvovia.dominos.data.db.model.ValueDealsModel;

import java.util.List;

public interface ValueDealsDao extends BaseDao<ValueDealsModel> {

    LiveData<List<ValueDealsModel>> getAllValueDeals();

    void insertAll(List<ValueDealsModel> valueDealsModels);

    void clearBannerTable();
}
