/*
 * Callbacks to show or hide a loader and report network errors.
 */
package com.renvovia.dominos.ui.base;

public interface BaseResponseListener {

    void showLoader();

    void hideLoader();

    void networkError(String message);

    void internetNotConnected(String error);
}
