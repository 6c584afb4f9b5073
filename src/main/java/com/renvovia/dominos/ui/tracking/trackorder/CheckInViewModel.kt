package com.renvovia.dominos.ui.tracking.trackorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CheckInViewModel : ViewModel() {

    // LiveData that stores and observes the vehicle data
    val checkInData = MutableLiveData<CheckInData>()

    /**
    // Called from the Activity to send data into this LiveData.
    // The activity observing will automatically get updated.
    */

    fun sendDataToActivity(checkIn: CheckInData) {
        // Setting value must happen on the main thread. Active observers receive only the latest
        // CheckInData.
        checkInData.value = checkIn
    }
}
