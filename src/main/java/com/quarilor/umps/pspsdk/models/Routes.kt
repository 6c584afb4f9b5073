package com.quarilor.umps.pspsdk.models

/**
 * A route of a directions reply; property names are the JSON keys.
 */
class Routes {
    var legs: ArrayList<Legs> = ArrayList()
}

/** A distance as text and metres. */
class Distance {
    var text: String = ""
    var value: Int = 0
}

/** A duration as text and seconds. */
class Duration {
    var text: String = ""
    var value: Int = 0
}

/** One step of a leg, with its encoded path. */
class Steps {
    var start_location: Location = Location()
    var end_location: Location = Location()
    var polyline: Polyline = Polyline()
}
