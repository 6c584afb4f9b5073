package com.renvovia.dominos.utils;

import com.renvovia.dominos.data.db.model.CartModel;

/** Quantity buttons of a menu row: the row's position and its cart line. */
public interface CartSelection {
    void OnAddProduct(int position, CartModel cartModel);

    void OnReduceProduct(int position, CartModel cartModel);

    void OnEditProduct(int position, CartModel cartModel);
}
