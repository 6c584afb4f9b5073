// Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database, not served by the
// registry): a path whose value is kept in the in-memory FirebaseDatabase.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /** A child under a new unique key. */
    public DatabaseReference push() {
        return child(UUID.randomUUID().toString());
    }

    public void setValue(Object value) {
        database.set(path, value);
    }

    /** The listener gets the path's value now (null when none) and again on every later write. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }

    /** Events reach listeners on the main thread, after the call that raised them. */
    static void deliver(ValueEventListener listener, Object value) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(new DataSnapshot(value)));
    }
}
