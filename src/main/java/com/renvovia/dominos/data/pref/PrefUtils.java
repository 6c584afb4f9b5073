package com.renvovia.dominos.data.pref;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide singletons: the default file, and one per other file name. The first call's
 * context is kept and later ones are ignored.
 */
public class PrefUtils extends PrefManager {

    private static PrefUtils sSoleInstance;
    private static final Map<String, PrefUtils> sNamedInstances = new HashMap<>();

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

    /** One instance per file name ("Languages", "DomindoNotification", ...). */
    public static PrefUtils getInstance(Context context, String name) {
        PrefUtils named = sNamedInstances.get(name);
        if (named == null) {
            named = new PrefUtils(context, name);
            sNamedInstances.put(name, named);
        }
        return named;
    }
}
