package com.renvovia.dominos.data.pref;

import android.content.Context;

/**
 * Process-wide singletons. The first call's context and name are kept and later arguments are
 * ignored.
 */
public class PrefUtils extends PrefManager {

    private static PrefUtils sSoleInstance, sNamedInstance;

    private PrefUtils(Context context, String name) {
        super(context, name);
    }

    private PrefUtils(Context context) {
        super(context, "Domindo");
    }

    public static PrefUtils getInstance(Context context) {
        if (sSoleInstance == null) {
            sSoleInstance = new PrefUtils(context);
        }
        return sSoleInstance;
    }

    /**
     * Only one named instance exists, so a later call with another name still gets the file opened
     * first.
     */
    public static PrefUtils getInstance(Context context, String name) {
        if (sNamedInstance == null) {
            sNamedInstance = new PrefUtils(context, name);
        }
        return sNamedInstance;
    }
}
