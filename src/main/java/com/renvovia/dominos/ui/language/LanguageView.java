/*
 * View contract for the language screen, adding nothing to BaseResponseListener.
 */
package com.renvovia.dominos.ui.language;

import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface LanguageView extends BaseResponseListener {

}
