/*
 * A single callback that receives a SelectedAddress along with a flag marking it as carry-out.
 */
package com.renvovia.dominos.ui.home;

import com.renvovia.dominos.data.db.model.SelectedAddress;

public interface DeliveryCarryoutInterface {
    void OnSubmitSelectionToCart(SelectedAddress selectedAddress, boolean isCarryOut);
}
