/*
 * Contract for saved addresses: observe every row, insert one or many, delete by model or by an
 * order string, empty the table, and updateById taking order, name and size strings.
 */
package com.renvovia.dominos.data.db.dao;

import androidx.lifecycle.LiveData;

import com.renvovia.dominos.data.db.model.SaveAddressModel;

import java.util.List;

public interface SaveAddressDao extends BaseDao<SaveAddressModel> {

    LiveData<List<SaveAddressModel>> getAll();

    void insertAll(List<SaveAddressModel> data);

    void insert(SaveAddressModel data);

    void delete(SaveAddressModel data);

    void deleteById(String order);

    void clearTable();

    void updateById(String order, String name, String size);
}
