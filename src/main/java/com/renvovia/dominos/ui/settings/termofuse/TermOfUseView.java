/*
 * Declares a single termOfUSe callback for a terms reply, on top of the base listener callbacks.
 */
package com.renvovia.dominos.ui.settings.termofuse;

import com.renvovia.dominos.data.db.responses.PolicyAndTnCResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface TermOfUseView extends BaseResponseListener {
    void termOfUSe(PolicyAndTnCResponse response);
}
