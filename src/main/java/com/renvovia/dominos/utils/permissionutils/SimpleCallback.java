package com.renvovia.dominos.utils.permissionutils;

/** The outcome of a permission request: true when every permission asked for was granted. */
public interface SimpleCallback {
    void result(boolean allPermissionsGranted);
}
