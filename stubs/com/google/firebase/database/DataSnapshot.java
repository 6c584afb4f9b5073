// Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database, not served by the
// registry): an empty snapshot.
package com.google.firebase.database;

public class DataSnapshot {
    public <T> T getValue(Class<T> valueType) {
        return null;
    }
}
