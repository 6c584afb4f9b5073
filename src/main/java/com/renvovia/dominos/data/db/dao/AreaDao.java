package com.renvovia.dominos.data.db.dao;

import androidx.lifecycle.LiveData;

import com.renvovia.dominos.data.db.model.AreaModel;

import java.util.List;

/**
 * Area rows keyed by a string id. Adds bulk replace, full clear and an observable read to the base
 * insert, update and delete.
 */
public interface AreaDao extends BaseDao<AreaModel> {
    /**
     * Insert areas in the database. If an area already exists, replace it
     *
     * @param areaModels list of areas to be inserted
     */
    void insertAll(List<AreaModel> areaModels);

    /**
     * Delete all areas
     */
    void clearTable();

    /**
     * Get all areas
     *
     * @return a list of areas existing in the database
     * it is wrapped with LiveData so when the data changes, the UI will be notified
     */
    LiveData<List<AreaModel>> getAll();
}
