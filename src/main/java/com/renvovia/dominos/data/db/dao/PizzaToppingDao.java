/*
 * Declares the pizza topping operations beyond BaseDao: an observable read of every topping, a
 * bulk insert of a list and a call that clears them all.
 */
package com.renvovia.dominos.data.db.dao;

import androidx.lifecycle.LiveData;

import com.renvovia.dominos.data.db.model.PizzaToppingModel;

import java.util.List;

public interface PizzaToppingDao extends BaseDao<PizzaToppingModel> {
    LiveData<List<PizzaToppingModel>> getAll();

    void insertAll(List<PizzaToppingModel> pizzaTopping);

    void clearTable();
}
