package com.meltarix.portal.cocosconfig;

/**
 * Told how a configuration download ended.
 */
public interface DownloadCallback {

    void onComplete();

    void onFailure(Throwable reason);
}
