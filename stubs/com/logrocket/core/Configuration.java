// Stand-in for the LogRocket SDK's configuration (session recording; not served by the registry).
// A no-op: nothing is recorded.
package com.logrocket.core;

public class Configuration {

    public void setAppID(String appID) {
    }
}
