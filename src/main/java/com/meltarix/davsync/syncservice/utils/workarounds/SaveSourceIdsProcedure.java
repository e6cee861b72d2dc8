package com.meltarix.davsync.syncservice.utils.workarounds;

import android.os.Build;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncservice.carddav.CardDavSource;

import java.util.ArrayList;

import org.dmfs.android.contentpal.View;
import org.dmfs.android.syncstate.SyncState;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.single.elementary.Collected;

import timber.log.Timber;

/**
 * A procedure that stores the known sourceid values in the sync state. This is used to restore them if they get lost suddenly. See
 * {@link RestoreSourceIdsProcedure} for details.
 */
public final class SaveSourceIdsProcedure implements Procedure<SyncState> {
    /**
     * Source ids are read from this view each time process runs.
     */
    private final View<RawContacts> rawContactsView;

    public SaveSourceIdsProcedure(View<RawContacts> rawContactsView) {
        this.rawContactsView = rawContactsView;
    }

    @Override
    public void process(SyncState syncState) {
        try {
            // Only Samsung devices save ids, matching the restore side.
            if (!"Samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
                return;
            }
            // Time is measured because every source id is collected into memory on each call.
            long before = System.currentTimeMillis();
            // store all contact source ids in the sync state, so we can restore them if they get lost
            syncState.set(CardDavSource.SOURCE_IDS, new Collected<>(ArrayList::new, (Iterable<String>) new ExistingSourceIds(rawContactsView)).value());
            Timber.i("Stored sources in %d millis", System.currentTimeMillis() - before);
        } catch (Exception e) {
            Timber.e(e, "Not storing contact sources");
        }
    }
}
