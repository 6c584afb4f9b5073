// Stand-in for Google Places SDK for Android (com.google.android.libraries.places:places, not served
// by the registry). Places is a Google service that cannot be reached here: searches find nothing.
package com.google.android.libraries.places.api.model;

import android.text.style.CharacterStyle;

public abstract class AutocompletePrediction {

    public abstract String getPlaceId();

    public abstract CharSequence getPrimaryText(CharacterStyle matchStyle);

    public abstract CharSequence getSecondaryText(CharacterStyle matchStyle);

    public abstract CharSequence getFullText(CharacterStyle matchStyle);
}
