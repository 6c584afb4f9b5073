// Stand-in for Netcore's Smartech SDK (marketing analytics), which the registry does not serve.
// A no-op that lets the app run: events and profile updates go nowhere.
package com.netcore.android;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

public class Smartech {

    private static Smartech instance;

    public static synchronized Smartech getInstance(WeakReference<Context> context) {
        if (instance == null) {
            instance = new Smartech();
        }
        return instance;
    }

    public void trackEvent(String eventName, Map<String, ?> payload) {
    }

    public void setUserIdentity(String identity) {
    }

    public void login(String identity) {
    }

    public void updateUserProfile(Map<String, ?> profile) {
    }

    public void clearUserIdentity() {
    }

    public void logoutAndClearUserIdentity(boolean clearUserIdentity) {
    }
}
