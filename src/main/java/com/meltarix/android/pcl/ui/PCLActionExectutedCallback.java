package com.meltarix.android.pcl.ui;

/**
 * Told after an action of a message was run (not after a close).
 */
public interface PCLActionExectutedCallback {
    void onPclActionExecuted();
}
