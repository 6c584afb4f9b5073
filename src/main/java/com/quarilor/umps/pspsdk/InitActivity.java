/*
 * Declares an empty Activity subclass that adds no behavior to Activity.
 */
package com.quarilor.umps.pspsdk;

import android.app.Activity;

public class InitActivity extends Activity {
}
