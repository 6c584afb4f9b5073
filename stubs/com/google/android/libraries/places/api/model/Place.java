// Stand-in for Google Places SDK for Android (com.google.android.libraries.places:places, not served
// by the registry). Places is a Google service that cannot be reached here: searches find nothing.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {

    public enum Field { ID, NAME, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS }

    public abstract String getId();

    public abstract String getName();

    public abstract String getAddress();

    public abstract LatLng getLatLng();

    public abstract AddressComponents getAddressComponents();
}
