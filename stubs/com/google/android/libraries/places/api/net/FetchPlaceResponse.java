// Stand-in for Google Places SDK for Android (com.google.android.libraries.places:places, not served
// by the registry). Places is a Google service that cannot be reached here: searches find nothing.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public class FetchPlaceResponse {

    private final Place place;

    FetchPlaceResponse(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
