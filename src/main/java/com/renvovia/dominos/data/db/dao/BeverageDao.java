package com.renvovia.dominos.data.db.dao;

import androidx.lifecycle.LiveData;

import com.renvovia.dominos.data.db.model.BeverageCategoryModel;

import java.util.List;

/**
 * DAO for BeverageCategoryModel rows. Adds bulk insert, full clear and a LiveData read of all rows
 * to the base insert, update and delete.
 */
public interface BeverageDao extends BaseDao<BeverageCategoryModel> {
    /**
     * Insert beverages in the database.
     *
     * @param beverageList list of beverages to be inserted
     */
    void insertAll(List<BeverageCategoryModel> beverageList);

    /**
     * Delete all beverages
     */
    void clearTable();

    /**
     * Get all beverages
     *
     * @return list of beverages existing in the database
     * it is wrapped with LiveData so when the data changes, the UI will be notified
     */
    LiveData<List<BeverageCategoryModel>> getAll();
}
