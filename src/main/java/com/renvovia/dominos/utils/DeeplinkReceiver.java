package com.renvovia.dominos.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Follows the link carried by a tapped push notification. Every screen hands it its launch
 * intent; when that holds a "deeplink" extra the home screen opens with the link as its
 * "Deeplink" extra. The extra is consumed, so a recreated screen does not follow it again.
 */
public class DeeplinkReceiver extends BroadcastReceiver {

    static final String PUSH_LINK = "deeplink";
    static final String HOME_LINK = "Deeplink";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return;
        }
        String link = extras.getString(PUSH_LINK);
        if (TextUtils.isEmpty(link)) {
            return;
        }
        intent.removeExtra(PUSH_LINK);
        Intent home = new Intent().setClassName(context, NavigationUtils.HOME_ACTIVITY);
        home.putExtra(HOME_LINK, link);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(home);
    }
}
