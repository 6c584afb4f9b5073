/*
 * Callback reporting a chosen saved address together with its list position.
 */
package com.renvovia.dominos.ui.home.deliveryAndCarry;

import com.renvovia.dominos.data.db.model.SaveAddressModel;

public interface OnClickSavedAddress {
    void OnSelectAdd(int position, SaveAddressModel selectedAddress);
}
