// Stand-in for Google Places SDK for Android (com.google.android.libraries.places:places, not served
// by the registry). Places is a Google service that cannot be reached here: searches find nothing.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

/**
 * The search screen cannot be shown here: the intent built asks for a screen no app handles, and
 * no place ever comes back from it.
 */
public class Autocomplete {

    public static Place getPlaceFromIntent(Intent data) {
        throw new IllegalStateException("Places search is not available");
    }

    public static Status getStatusFromIntent(Intent data) {
        return new Status(CommonStatusCodes.API_NOT_CONNECTED, "Places is not reachable");
    }

    public static class IntentBuilder {
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public IntentBuilder setCountry(String country) {
            return this;
        }

        public Intent build(Context context) {
            return new Intent("com.google.android.libraries.places.widget.AUTOCOMPLETE");
        }
    }
}
