/*
 * View contract: adds a hook for a successful news response to the base listener callbacks.
 */
package com.renvovia.dominos.ui.settings.newsandupdate;

import com.renvovia.dominos.data.db.responses.NewsAndUpdateResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

interface NewsAndUpdateView extends BaseResponseListener {

    void newsAndUpdateResponse(NewsAndUpdateResponse response);
}
