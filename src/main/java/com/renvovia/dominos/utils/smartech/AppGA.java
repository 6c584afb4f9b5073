package com.renvovia.dominos.utils.smartech;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvovia.dominos.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one event to Google Analytics and to Smartech alike: the event name is the GA category
 * and the Smartech event name, the properties go with both.
 */
public class AppGA {

    public static void send(Tracker tracker, HitBuilders.EventBuilder builder, String event, String action, String label,
                            Map<String, ?> properties) {
        HashMap<String, Object> payload = new HashMap<>();
        if (properties != null) {
            payload.putAll(properties);
        }
        if (tracker != null && builder != null) {
            builder.setCategory(event).setAction(action).setLabel(label);
            tracker.send(builder.build());
        }
        if (AppUtils.smartech != null) {
            AppUtils.smartech.trackEvent(event, payload);
        }
    }
}
