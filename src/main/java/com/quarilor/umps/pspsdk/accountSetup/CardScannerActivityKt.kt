/*
 * Top-level counters that CardScannerActivity's timers increment once per tick.
 */
package com.quarilor.umps.pspsdk.accountSetup

private var trackAgain = true
private var closeScreen = false
var counterTimer = 0
var counterTimer2 = 0
