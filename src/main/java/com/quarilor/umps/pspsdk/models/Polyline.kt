/*
 * Holds a mutable points string that starts empty until assigned.
 */
package com.quarilor.umps.pspsdk.models

class Polyline {
    var points = ""
}
