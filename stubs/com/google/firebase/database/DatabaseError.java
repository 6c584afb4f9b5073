// Stand-in for Firebase Realtime Database's DatabaseError (firebase-database, not served by the
// registry); screens import it without using it.
package com.google.firebase.database;

public class DatabaseError {
}
