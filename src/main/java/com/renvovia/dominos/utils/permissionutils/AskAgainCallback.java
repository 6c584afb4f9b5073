package com.renvovia.dominos.utils.permissionutils;

/**
 * Called after the user refused a permission that may still be asked for, so the app can explain
 * why it needs it; the answer says whether to ask again.
 */
public interface AskAgainCallback {
    void showRequestPermission(UserResponse response);

    interface UserResponse {
        void result(boolean askAgain);
    }
}
