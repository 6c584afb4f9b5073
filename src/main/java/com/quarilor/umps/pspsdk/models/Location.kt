/*
 * Holds lng and lat as strings, both defaulting to empty.
 */
package com.quarilor.umps.pspsdk.models

class Location {
    var lng: String = ""
    var lat: String = ""
}
