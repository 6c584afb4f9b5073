package com.renvovia.dominos.data.db.model;

/**
 * One product line of a past or favourite order: its name and price as text.
 */
public class PreviousItemModel {
    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
