/*
 * Converts a list of beverage models to a JSON string and back with Gson, so the whole list fits
 * in one text value.
 */
package com.renvovia.dominos.data.db.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvovia.dominos.data.db.model.BeverageModel;

import java.util.List;

public class BeverageConverters {
    public static List<BeverageModel> restoreList(String listOfString) {
        // The anonymous TypeToken keeps the element type, so Gson builds BeverageModel objects
        // rather than generic maps.
        return new Gson().fromJson(listOfString, new TypeToken<List<BeverageModel>>() {
        }.getType());
    }

    public static String saveList(List<BeverageModel> listOfString) {
        return new Gson().toJson(listOfString);
    }
}
