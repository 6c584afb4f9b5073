package com.renvovia.dominos.utils;

import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * Failed sign-in and sign-up calls are logged to the Firebase database for support, one record per
 * failure under its tag.
 */
public class FirebaseDB {

    static final String LOG_ROOT = "app_logs";

    public static void insertIntoDatabase(String tag, String email, String request, String response) {
        Map<String, Object> record = new HashMap<>();
        record.put("email", email);
        record.put("request", request);
        record.put("response", response);
        record.put("date", AppUtils.getCurrentDate());
        record.put("platform", "android");
        try {
            FirebaseDatabase.getInstance().getReference(LOG_ROOT).child(tag).push().setValue(record);
        } catch (RuntimeException ignored) {
            // logging must never break the screen that failed
        }
    }
}
