/*
 * Contract for screens to show loading, errors, messages, network state and token expiry, and to
 * hide the keyboard.
 */
package com.renvovia.dominos.ui.base;

public interface BaseView {


    void showLoading();

    void hideLoading();

    void openActivityOnTokenExpire();

    void onError(int resId);

    void onError(String message);

    void showMessage(String message);

    void showMessage(int resId);

    boolean isNetworkConnected();

    void hideKeyboard();
}
