package com.meltarix.portal.android.onlinestorage.transfer.service;

/**
 * Lets a long transfer loop ask whether its worker has been stopped, so it can end between items.
 */
public interface WorkerStoppedCallback {

    boolean isStopped();
}
