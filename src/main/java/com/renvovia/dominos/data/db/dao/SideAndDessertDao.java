/*
 * Declares the side and dessert category reads, batch insert and table clear that add to the
 * BaseDao operations.
 */
package com.renvovia.dominos.data.db.dao;

import androidx.lifecycle.LiveData;

import com.renvovia.dominos.data.db.model.SideAndDessertCategoryModel;

import java.util.List;

public interface SideAndDessertDao extends BaseDao<SideAndDessertCategoryModel> {

    LiveData<List<SideAndDessertCategoryModel>> getAll();

    void insertAll(List<SideAndDessertCategoryModel> sideAndDessertCategoryModels);

    void clearTable();
}
