// Stand-in for the Hansel SDK's remote configuration (the SDK is not served by the registry):
// no configuration arrives, so every lookup answers its default.
package io.hansel.actions.configs;

import org.json.JSONObject;

public class HanselConfigs {

    public static JSONObject getJSONObject(String key, JSONObject defaultValue) {
        return defaultValue;
    }
}
