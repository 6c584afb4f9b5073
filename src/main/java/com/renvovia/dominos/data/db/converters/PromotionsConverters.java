/*
 * Converts a list of strings to a JSON array and back with Gson. For example, a list holding x and
 * y is saved as ["x","y"] and restores to the same two elements.
 */
package com.renvovia.dominos.data.db.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PromotionsConverters {
    public static List<String> restoreList(String listOfString) {
        return new Gson().fromJson(listOfString, new TypeToken<List<String>>() {
        }.getType());
    }

    public static String saveList(List<String> listOfString) {
        return new Gson().toJson(listOfString);
    }
}
