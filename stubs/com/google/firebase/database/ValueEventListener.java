// Stand-in for Firebase Realtime Database's ValueEventListener (firebase-database, not served by the
// registry); screens import it without using it.
package com.google.firebase.database;

public interface ValueEventListener {
}
