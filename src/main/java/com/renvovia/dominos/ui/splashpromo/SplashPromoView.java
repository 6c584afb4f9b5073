/*
 * Adds no methods to BaseResponseListener; it serves as the splash promo screen's view type.
 */
package com.renvovia.dominos.ui.splashpromo;

import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface SplashPromoView extends BaseResponseListener {
}
