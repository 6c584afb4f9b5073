// Stand-in for the Hansel SDK's action listener (the SDK is not served by the registry).
package io.hansel.hanselsdk;

public interface HanselActionListener {
    void onActionPerformed(String action);
}
