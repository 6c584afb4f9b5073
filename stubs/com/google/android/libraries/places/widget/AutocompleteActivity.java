// Stand-in for Google Places SDK for Android (com.google.android.libraries.places:places, not served
// by the registry). Places is a Google service that cannot be reached here: searches find nothing.
package com.google.android.libraries.places.widget;

import android.app.Activity;

/** The search screen itself does not exist here; only its result code is used. */
public class AutocompleteActivity {

    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;
}
