/*
 * Declares pizza category access on top of BaseDao: an observable list of every category, a bulk
 * insert and a call that deletes all rows.
 */
package com.renvovia.dominos.data.db.dao;

import androidx.lifecycle.LiveData;

import com.renvovia.dominos.data.db.model.PizzaCategoryModel;

import java.util.List;

public interface PizzaListDao extends BaseDao<PizzaCategoryModel> {
    LiveData<List<PizzaCategoryModel>> getAllPizzaList();

    void insertAll(List<PizzaCategoryModel> pizzaCategory);

    void clearTable();
}
