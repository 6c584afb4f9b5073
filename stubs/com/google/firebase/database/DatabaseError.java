// Stand-in for Firebase Realtime Database's DatabaseError (firebase-database, not served by the
// registry): the failure of a read, as an exception to log.
package com.google.firebase.database;

public class DatabaseError {
    public RuntimeException toException() {
        return new RuntimeException("Firebase Realtime Database is not available");
    }
}
