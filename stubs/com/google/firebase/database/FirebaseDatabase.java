// Stand-in for Firebase Realtime Database (firebase-database, not served by the registry). No
// Firebase project serves this build, so the database is the one a device has while offline: values
// live in memory, and a listener gets the value at its path, as the real client raises events for
// local writes before any server answers. A value is configured by writing it (setValue).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    final Map<String, Object> values = new HashMap<>();
    final Map<String, List<ValueEventListener>> listeners = new HashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, "").child(path);
    }

    synchronized void set(String path, Object value) {
        values.put(path, value);
        for (ValueEventListener l : new ArrayList<>(listeners.getOrDefault(path, new ArrayList<>()))) {
            DatabaseReference.deliver(l, value);
        }
    }

    synchronized void listen(String path, ValueEventListener listener) {
        listeners.computeIfAbsent(path, p -> new ArrayList<>()).add(listener);
        DatabaseReference.deliver(listener, values.get(path));
    }

    synchronized void unlisten(String path, ValueEventListener listener) {
        listeners.getOrDefault(path, new ArrayList<>()).remove(listener);
    }
}
