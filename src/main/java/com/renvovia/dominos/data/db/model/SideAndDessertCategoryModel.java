package com.renvovia.dominos.data.db.model;

import java.util.List;

/**
 * One sides or dessert category (row of SideAndDessert); the menu splits them by category_id. The
 * products list is stored as one JSON text column.
 */
public class SideAndDessertCategoryModel {
    private String category_id;
    private String category_name;
    private List<SideAndDessertModel> products;

    public SideAndDessertCategoryModel(String category_id, String category_name, List<SideAndDessertModel> products) {
        this.category_id = category_id;
        this.category_name = category_name;
        this.products = products;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public List<SideAndDessertModel> getProducts() {
        return products;
    }
}
