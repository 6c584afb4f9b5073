/*
 * Converts a list of pizza models to a JSON string and back with Gson, so the whole list fits in
 * one text value.
 */
package com.renvovia.dominos.data.db.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvovia.dominos.data.db.model.PizzaModel;

import java.util.List;

public class PizzaConverters {
    public static List<PizzaModel> restoreList(String listOfString) {
        // The TypeToken subclass carries the element type, so each element comes back as a
        // PizzaModel.
        return new Gson().fromJson(listOfString, new TypeToken<List<PizzaModel>>() {
        }.getType());
    }

    public static String saveList(List<PizzaModel> listOfString) {
        return new Gson().toJson(listOfString);
    }
}
