package com.renvovia.dominos.data.db.model;

import java.util.List;

/**
 * One pizza category of the menu (row of PizzaCate) with its pizzas; the products list is stored
 * as one JSON text column.
 */
public class PizzaCategoryModel {
    private String category_id;
    private String image;
    private String category_name;
    private List<PizzaModel> products;

    public PizzaCategoryModel(String category_id, String image, String category_name, List<PizzaModel> products) {
        this.category_id = category_id;
        this.image = image;
        this.category_name = category_name;
        this.products = products;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getImage() {
        return image;
    }

    public String getCategory_name() {
        return category_name;
    }

    public List<PizzaModel> getProducts() {
        return products;
    }
}
