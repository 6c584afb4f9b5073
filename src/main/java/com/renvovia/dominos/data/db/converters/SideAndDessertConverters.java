/*
 * Converts a list of side and dessert models to a JSON string and back with Gson, so the whole
 * list fits in one text value.
 */
package com.renvovia.dominos.data.db.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvovia.dominos.data.db.model.SideAndDessertModel;

import java.util.List;

public class SideAndDessertConverters {
    public static List<SideAndDessertModel> restoreList(String listOfString) {
        // The anonymous TypeToken keeps the generic element type, so Gson builds
        // SideAndDessertModel objects instead of maps.
        return new Gson().fromJson(listOfString, new TypeToken<List<SideAndDessertModel>>() {
        }.getType());
    }

    public static String saveList(List<SideAndDessertModel> listOfString) {
        return new Gson().toJson(listOfString);
    }
}
