/*
 * Describes one leg by its endpoints, addresses, distance, duration and Steps, each defaulting to
 * a new object, an empty string or an empty list.
 */
package com.quarilor.umps.pspsdk.models

import java.util.ArrayList

class Legs {
    var end_location: Location = Location()
    var start_location: Location = Location()
    var distance: Distance = Distance()
    var duration: Duration = Duration()
    var start_address: String = ""
    var end_address: String = ""
    var steps: ArrayList<Steps> = ArrayList()
}
