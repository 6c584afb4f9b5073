/*
 * Declares the payment operations added to BaseDao: a bulk insert, an observable read of all rows
 * and a full wipe.
 */
package com.renvovia.dominos.data.db.dao;

import androidx.lifecycle.LiveData;

import com.renvovia.dominos.data.db.model.PaymentDataModel;

import java.util.List;

public interface PaymentDao extends BaseDao<PaymentDataModel> {

    void insertAll(List<PaymentDataModel> obj);

    LiveData<List<PaymentDataModel>> getAll();

    void clearTable();
}
