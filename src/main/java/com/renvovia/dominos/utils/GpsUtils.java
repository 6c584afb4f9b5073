package com.renvovia.dominos.utils;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.LocationManager;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

/**
 * Makes sure location is switched on. When it is off, Play services asks the user to switch it on;
 * the answer reaches the activity's onActivityResult under GPS_REQUEST.
 */
public class GpsUtils {

    public static final int GPS_REQUEST = 1001;

    private final Context context;

    public GpsUtils(Context context) {
        this.context = context;
    }

    public interface OnGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }

    /** Reports true at once when GPS is on; otherwise asks the user and reports false. */
    public void turnGPSOn(OnGpsListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            listener.gpsStatus(true);
            return;
        }
        LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
                .setAlwaysShow(true)
                .build();
        LocationServices.getSettingsClient(context).checkLocationSettings(request)
                .addOnSuccessListener(response -> listener.gpsStatus(true))
                .addOnFailureListener(e -> {
                    if (e instanceof ResolvableApiException && context instanceof Activity) {
                        try {
                            ((ResolvableApiException) e).startResolutionForResult((Activity) context, GPS_REQUEST);
                        } catch (IntentSender.SendIntentException ignored) {
                            // the system could not show the request
                        }
                    }
                    listener.gpsStatus(false);
                });
    }
}
