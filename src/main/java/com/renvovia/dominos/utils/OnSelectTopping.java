package com.renvovia.dominos.utils;

/** Adds or removes a topping, by its row and option code. */
public interface OnSelectTopping {
    void onAdd(int position, String code);

    void onRemove(int position, String code);
}
