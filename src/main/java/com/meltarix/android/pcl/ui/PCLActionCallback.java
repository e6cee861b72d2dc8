package com.meltarix.android.pcl.ui;

/**
 * Told when a message is closed by the user.
 */
public interface PCLActionCallback {
    void onPCLClosed();
}
