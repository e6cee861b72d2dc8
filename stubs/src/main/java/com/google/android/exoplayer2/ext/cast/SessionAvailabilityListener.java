package com.google.android.exoplayer2.ext.cast;

/**
 * Stand-in for the ExoPlayer cast extension's listener: told when a cast session becomes
 * available or goes away.
 */
public interface SessionAvailabilityListener {

    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
