package com.renvovia.dominos.utils.permissionutils;

import android.Manifest;
import android.os.Build;

/** The runtime permissions the app asks for. */
public enum PermissionEnum {
    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, 1),
    ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION, 1),
    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE, 1),
    /** Exists from Android 13; earlier versions grant notifications without asking. */
    POST_NOTIFICATION(Manifest.permission.POST_NOTIFICATIONS, Build.VERSION_CODES.TIRAMISU);

    private final String permission;
    private final int sinceSdk;

    PermissionEnum(String permission, int sinceSdk) {
        this.permission = permission;
        this.sinceSdk = sinceSdk;
    }

    public String getPermission() {
        return permission;
    }

    /** Whether this Android version asks the user for it at run time. */
    boolean isAsked() {
        return Build.VERSION.SDK_INT >= sinceSdk;
    }
}
