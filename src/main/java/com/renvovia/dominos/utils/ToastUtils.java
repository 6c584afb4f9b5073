/*
 * Every toast goes through one private helper, which skips a null context or an empty message. The
 * resource-id overload resolves its text only when a context exists.
 */
package com.renvovia.dominos.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts. An empty message shows nothing.
 */
public class ToastUtils {

    public static void showShortMessage(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showShortMessage(Context context, int messageId) {
        // Resolving the string needs the context, so a null context passes a null message, which
        // show then ignores.
        show(context, context == null ? null : context.getString(messageId), Toast.LENGTH_SHORT);
    }

    /** Errors stay on screen longer than plain messages. */
    public static void showError(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String message, int duration) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, duration).show();
        }
    }
}
