// Stand-in for Firebase Realtime Database's ValueEventListener (firebase-database, not served by the
// registry): the callbacks the home screens' update check implements.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
