/*
 * Data access contract for stored promotions: observe every row, bulk-insert a list and empty the
 * table, alongside the BaseDao operations.
 */
package com.renvovia.dominos.data.db.dao;

import androidx.lifecycle.LiveData;

import com.renvovia.dominos.data.db.model.PromotionsModel;

import java.util.List;

public interface PromotionsDao extends BaseDao<PromotionsModel> {

    LiveData<List<PromotionsModel>> getAll();

    void insertAll(List<PromotionsModel> data);

    void clearTable();
}
