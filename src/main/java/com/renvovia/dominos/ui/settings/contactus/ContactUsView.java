package com.renvovia.dominos.ui.settings.contactus;

import com.renvovia.dominos.data.db.responses.CritiqueInboxResponse;
import com.renvovia.dominos.data.db.responses.StoreResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

/**
 * Callbacks of the contact form: the stores to choose from, and the sent message.
 */
public interface ContactUsView extends BaseResponseListener {
    void storeListResponse(StoreResponse response);

    void contactResponse(CritiqueInboxResponse response);
}
