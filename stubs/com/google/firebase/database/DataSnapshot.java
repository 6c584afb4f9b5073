// Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database, not served by the
// registry): the value at a path, read into the class asked for by its fields, as the real
// client maps a node onto a class.
package com.google.firebase.database;

import com.google.gson.Gson;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(value), valueType);
    }
}
