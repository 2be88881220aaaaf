// Stand-in for the DCloud uniMP SDK (io.dcloud.feature.sdk), not served by a registry: only the members this app calls.
package io.dcloud.feature.sdk.Interface;

public interface IDCUniMPPreInitCallback {
    void onInitFinished(boolean isSuccess);
}
