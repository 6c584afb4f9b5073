package com.renvovia.dominos.utils.permissionutils;

import android.app.Activity;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions and reports the outcome to a callback. Built with Builder(), key
 * (the request code), the permissions and the callbacks, then ask(activity); the activity passes
 * its onRequestPermissionsResult to handleResult.
 */
public class PermissionManager {

    private static final SparseArray<PermissionManager> pending = new SparseArray<>();

    private int key;
    private final List<PermissionEnum> permissions = new ArrayList<>();
    private boolean askAgain;
    private AskAgainCallback askAgainCallback;
    private SimpleCallback callback;

    public static PermissionManager Builder() {
        return new PermissionManager();
    }

    public PermissionManager key(int key) {
        this.key = key;
        return this;
    }

    public PermissionManager permission(PermissionEnum... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** When true, a refusal that may be asked again goes to the askAgainCallback first. */
    public PermissionManager askAgain(boolean askAgain) {
        this.askAgain = askAgain;
        return this;
    }

    public PermissionManager askAgainCallback(AskAgainCallback askAgainCallback) {
        this.askAgainCallback = askAgainCallback;
        return this;
    }

    public PermissionManager callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Reports at once when everything is granted, else asks the user. */
    public void ask(Activity activity) {
        List<String> missing = missing(activity);
        if (missing.isEmpty()) {
            report(true);
            return;
        }
        pending.put(key, this);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), key);
    }

    /** Hands the system's answer to the request made under the same key. */
    public static void handleResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager manager = pending.get(requestCode);
        if (manager == null) {
            return;
        }
        pending.remove(requestCode);
        List<String> missing = manager.missing(activity);
        if (missing.isEmpty()) {
            manager.report(true);
            return;
        }
        boolean mayAskAgain = false;
        for (String permission : missing) {
            mayAskAgain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (!manager.askAgain || manager.askAgainCallback == null || !mayAskAgain) {
            manager.report(false);
            return;
        }
        manager.askAgainCallback.showRequestPermission(askAgain -> {
            if (askAgain) {
                manager.ask(activity);
            } else {
                manager.report(false);
            }
        });
    }

    private List<String> missing(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (PermissionEnum permission : permissions) {
            if (!PermissionUtils.isGranted(activity, permission)) {
                missing.add(permission.getPermission());
            }
        }
        return missing;
    }

    private void report(boolean granted) {
        if (callback != null) {
            callback.result(granted);
        }
    }
}
