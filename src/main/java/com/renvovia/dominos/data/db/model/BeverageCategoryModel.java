package com.renvovia.dominos.data.db.model;

import java.util.List;

/**
 * One beverage category (row of BeveCate); the products list is stored as one JSON text column.
 */
public class BeverageCategoryModel {
    private String category_id;
    private String category_name;
    private List<BeverageModel> products;

    public BeverageCategoryModel(String category_id, String category_name, List<BeverageModel> products) {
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

    public List<BeverageModel> getProducts() {
        return products;
    }
}
