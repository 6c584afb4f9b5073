package com.renvovia.dominos.utils;

import com.renvovia.dominos.data.db.model.CartModel;

/** Quantity buttons of a row inside a category list: category position, row position and cart line. */
public interface CartCateSelection {
    void OnAddProduct(int catPosition, int position, CartModel cartModel);

    void OnReduceProduct(int catPosition, int position, CartModel cartModel);

    void OnEditProduct(int catPosition, int position, CartModel cartModel);
}
