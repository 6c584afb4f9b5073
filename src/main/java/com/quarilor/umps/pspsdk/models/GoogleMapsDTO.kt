/*
 * Holds a list of Routes that starts empty rather than null.
 */
package com.quarilor.umps.pspsdk.models

import java.util.ArrayList

class GoogleMapsDTO {
    val routes: ArrayList<Routes> = ArrayList()
}
