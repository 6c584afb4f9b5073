// Stand-in for Google Places SDK for Android (com.google.android.libraries.places:places, not served
// by the registry). Places is a Google service that cannot be reached here: searches find nothing.
package com.google.android.libraries.places.api.model;

public class AutocompleteSessionToken {

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
