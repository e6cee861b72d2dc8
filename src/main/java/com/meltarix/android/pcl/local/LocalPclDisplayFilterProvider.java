package com.meltarix.android.pcl.local;

/**
 * Gives the display filter, as JSON, that a locally built message is stored with.
 */
public interface LocalPclDisplayFilterProvider {
    String getDisplayFilterJson();
}
