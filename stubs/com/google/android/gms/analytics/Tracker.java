// Stand-in for Google Analytics' Tracker (play-services-analytics, not served by the registry).
// A no-op: hits are dropped.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> hit) {
    }
}
