package com.renvovia.dominos.utils;

import com.renvovia.dominos.data.db.model.PizzaModel;

/** Opens a pizza's detail page, or edits it with the size and crust shown on its row. */
public interface PizzaDetailInterface {
    void OnDetail(int position, PizzaModel pizzaModel);

    void OnEdit(int position, PizzaModel pizzaModel, String size, String crust);
}
