/*
 * Timer task that calls Track() on the webview each time the timer fires.
 */
package com.quarilor.umps.pspsdk.accountSetup

import java.util.TimerTask

class TrackCardTimerTask (private val outer: McPaymentsWebview): TimerTask(){
    override fun run(){
        outer.Track()
    }
}
