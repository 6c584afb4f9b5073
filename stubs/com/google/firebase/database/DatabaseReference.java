// Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database, not served by the
// registry): a path under which values are written and dropped.
package com.google.firebase.database;

import java.util.UUID;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(path + "/" + child);
    }

    /** A child under a new unique key. */
    public DatabaseReference push() {
        return child(UUID.randomUUID().toString());
    }

    public void setValue(Object value) {
    }

    /**
     * Nothing is stored, so no value ever arrives: the listener is kept by nobody and never called.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        return listener;
    }
}
