package com.renvovia.dominos.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Starting screens. Screens outside utils are named by class name so this package needs none of
 * them to build.
 */
public class NavigationUtils {

    static final String MENU_ACTIVITY = "com.renvovia.dominos.ui.menu.NewMenu1Activity";
    static final String CART_ACTIVITY = "com.renvovia.dominos.ui.cart.CartActivity";
    static final String SIGN_UP_ACTIVITY = "com.renvovia.dominos.ui.account.auth.SignUpActivity";
    static final String HOME_ACTIVITY = "com.renvovia.dominos.ui.home.NewHomeActivity";
    private static final String CHROME = "com.android.chrome";

    public static void startNextActivity(Context context, Class<?> activity) {
        startNextActivity(context, null, activity);
    }

    public static void startNextActivity(Context context, Bundle bundle, Class<?> activity) {
        context.startActivity(intent(context, bundle, activity));
    }

    /** Opens the screen as the only one in a new task, so Back leaves the app. */
    public static void startNextActivityAndClearBackStack(Context context, Class<?> activity) {
        startNextActivityAndClearBackStack(context, null, activity);
    }

    public static void startNextActivityAndClearBackStack(Context context, Bundle bundle, Class<?> activity) {
        Intent intent = intent(context, bundle, activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Opens the screen and closes the current one. */
    public static void startNextActivityAndFinishPrevious(Activity current, Class<?> activity) {
        startNextActivityAndFinishPrevious(current, null, activity);
    }

    public static void startNextActivityAndFinishPrevious(Activity current, Bundle bundle, Class<?> activity) {
        current.startActivity(intent(current, bundle, activity));
        current.finish();
    }

    /**
     * Opens the screen in place of the current one; with forwardResult the new screen answers the
     * current screen's caller.
     */
    public static void startNextActivityAndFinishPreviousForwarded(Activity current, Bundle bundle, Class<?> activity, boolean forwardResult) {
        Intent intent = intent(current, bundle, activity);
        if (forwardResult) {
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }
        current.startActivity(intent);
        current.finish();
    }

    @SuppressWarnings("deprecation")
    public static void startNextActivityForResult(Activity current, Bundle bundle, Class<?> activity, int requestCode) {
        current.startActivityForResult(intent(current, bundle, activity), requestCode);
    }

    /**
     * Opens the menu scrolled to a section ("promo", "paket", "pizza", "sides", "beverage",
     * "chicken" or "dessert"), passed as the "position" extra with the caller's extras.
     */
    public static void callMenuList(Activity current, String section, Bundle bundle) {
        Intent intent = new Intent().setClassName(current, MENU_ACTIVITY);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("position", section);
        current.startActivity(intent);
    }

    /** Opens the link in Chrome, or in any browser when Chrome is missing. */
    public static void openUrlInChrome(Context context, String url) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(new Intent(intent).setPackage(CHROME));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // no browser on the device
            }
        }
    }

    private static Intent intent(Context context, Bundle bundle, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
