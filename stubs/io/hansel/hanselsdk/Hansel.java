// Stand-in for the Hansel SDK (in-app nudges and remote configuration), which the registry does
// not serve. A no-op: no nudges are shown and no action ever fires.
package io.hansel.hanselsdk;

import android.view.View;

public class Hansel {

    public static void pairTestDevice(String dataString) {
    }

    public static void setHanselIndex(View view, String index) {
    }

    public static void registerHanselActionListener(String action, HanselActionListener listener) {
    }
}
