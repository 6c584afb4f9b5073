/*
 * Callbacks that a pickup screen implements to receive store, configuration and nearest-store
 * results, on top of the base response listener; the nearest-store success and error callbacks
 * both accept null.
 */
package com.renvovia.dominos.ui.pickup

import com.renvovia.dominos.data.db.responses.PickupStoreResponse
import com.renvovia.dominos.data.db.responses.StoreResponse
import com.renvovia.dominos.data.db.responses.configuration.ConfigurationResponse
import com.renvovia.dominos.ui.base.BaseResponse
import com.renvovia.dominos.ui.base.BaseResponseListener

interface PickUpView : BaseResponseListener {
    fun storeResponse(response: StoreResponse)
    fun configurationResponse(response: ConfigurationResponse)
    fun nearestStoreResponse(response: PickupStoreResponse?)
    fun nearestStoreResponseError(response: BaseResponse?)
}
