/*
 * Records tracking calls in memory instead of sending them: every Tracker entry point except
 * trackCustomUrl goes through one synchronized method that appends a section/category pair to a
 * shared list. Callers read that list with getCollectedPixels and reset it with
 * clearCollectedPixels.
 */
package com.meltarix.portal.android.mail.tracking;

import android.content.Context;
import android.util.Pair;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Tracker that collects all pixels instead of sending them.
 */
public class CollectorTracker implements Tracker {

    /**
     * Guarded by this object's monitor; entries keep call order, and repeated calls are stored as
     * separate pairs.
     */
    private final List<Pair<HostTrackerSection, String>> pixelList = new ArrayList<>();

    @Override
    public void trackCustomUrl(String trackingId) {
        // nothing to do
    }

    @Override
    public void callAccountIndependentTracker(HostTrackerSection section) {
        handlePixel(section, null);
    }

    @Override
    public void callAccountIndependentTracker(HostTrackerSection section, String category) {
        handlePixel(section, category);
    }

    @Override
    public void callTracker(long accountId, HostTrackerSection trackerSection) {
        // Account ids and account info passed to the callTracker and submitPixel overloads are
        // dropped; only section and category are kept, with a null category for overloads that
        // take none.
        handlePixel(trackerSection, null);
    }

    @Override
    public void callTracker(TrackingAccountInfo trackingAccountInfo, HostTrackerSection section, String category) {
        handlePixel(section, category);
    }

    @Override
    public void callTracker(long accountId, HostTrackerSection section, String category) {
        handlePixel(section, category);
    }

    @Override
    public void callIndexPixel(Context context) {
        // The context is unused; INDEX is stored with a null category.
        handlePixel(TrackerSection.INDEX, null);
    }

    @Override
    public void submitPixel(HostTrackerSection section, String category) {
        handlePixel(section, category);
    }

    @Override
    public void submitPixel(long accountId, HostTrackerSection section, String category) {
        handlePixel(section, category);
    }

    private synchronized void handlePixel(HostTrackerSection section, String category) {
        // A null section throws NullPointerException on toString(), so nothing is stored for it.
        Timber.d("new pixel: %s", section.toString());
        pixelList.add(new Pair<>(section, category));
    }

    public synchronized void clearCollectedPixels() {
        Timber.d("clearCollectedPixels");
        pixelList.clear();
    }

    public synchronized List<Pair<HostTrackerSection, String>> getCollectedPixels() {
        // Hands back the backing list itself, so later pixels and clears show through to whoever
        // holds it.
        return pixelList;
    }
}
