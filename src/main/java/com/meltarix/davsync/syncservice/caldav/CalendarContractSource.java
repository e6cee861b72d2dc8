/*
 * Exposes the account's rows in the Android calendar provider as the calendar-collection side of a
 * sync, with all writes batched through one OperationsQueue that commit flushes. prepare repairs
 * event rows before syncing: it enqueues a UID update for each synced master event lacking
 * uid2445, then copies uid2445, sync_data2 and sync_data1 from a master onto its overrides that
 * have no sync_data2 yet, and flushes. directory and changeSet share the same queue and
 * SyncDecorator, so their writes land only on a later flush.
 */
package com.meltarix.davsync.syncservice.caldav;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendarcollection.AndroidCalendarCollection;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendarcollection.AndroidCalendarCollectionChangeSet;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncservice.SyncSource;
import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;
import com.meltarix.davsync.syncservice.utils.MapCollected;
import com.meltarix.davsync.syncservice.utils.contentpal.UpdateUidOperation;

import java.util.HashSet;
import java.util.Map;

import org.dmfs.android.calendarpal.views.Events;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.batches.Yieldable;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.IdIn;
import org.dmfs.android.contentpal.predicates.IsNull;
import org.dmfs.android.contentpal.predicates.NotNull;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowdata.SnapshotRowData;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.syncstate.SyncState;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.adapters.MapEntry;
import org.dmfs.jems.single.elementary.Collected;

/**
 * A SyncSource that synchronises with an Android CalendarContract Provider.
 */
public final class CalendarContractSource implements SyncSource<CalendarCollection>
{
    /**
     * A master event is a row without original_id; this matches masters that still have no
     * uid2445.
     */
    private static final Predicate<CalendarContract.Events> MASTER_EVENTS_WITHOUT_UID_PREDICATE =
        new AllOf<>(new IsNull<>("uid2445"), new IsNull<>("original_id"));
    /**
     * An override points at its master through original_id; a null sync_data2 marks it as not yet
     * synced.
     */
    private static final Predicate<CalendarContract.Events> UNSYNCED_OVERRIDES_PREDICATE =
        new AllOf<>(new NotNull<>("original_id"), new IsNull<>("sync_data2"));
    /**
     * The columns copied from a master onto its unsynced overrides.
     */
    private static final Projection<CalendarContract.Events> OVERRIDE_VALE_COPY_PROJECTION = new MultiProjection<>("uid2445", "sync_data2", "sync_data1");

    private final SyncDecorator syncDecorator;
    private final OperationsQueue queue;
    private final Account account;


    public CalendarContractSource(ContentProviderClient contentProvider, Account account)
    {
        this.account = account;
        queue = new BasicOperationsQueue(contentProvider, 256 * 1024);
        syncDecorator = new AndroidSyncDecorator(account, contentProvider);
    }


    /**
     * The override query is frozen, so the same rows feed both the master lookup and the later
     * updates. uidMapping holds only masters with a non-null sync_data2, keyed by their _id. Each
     * override looks up its original_id there, and overrides without such a master yield no value
     * and are skipped. For example, override 12 with original_id 7 gets master 7's uid2445,
     * sync_data2 and sync_data1. The method always returns true.
     */
    @Override
    public boolean prepare(Context context, SyncState syncState, Bundle extras, SyncResult syncResult) throws RemoteException, OperationApplicationException
    {
        // ensure that all master events have UIDs
        queue.enqueue(new Yieldable<>(
            new Mapped<>(
                snapshot -> new UpdateUidOperation(account, snapshot),
                new QueryRowSet<>(syncDecorator.synced(Events::new), new MultiProjection<>("_id"), MASTER_EVENTS_WITHOUT_UID_PREDICATE))));

        // the overrides which have not been synced yet
        Frozen<CalendarContract.Events> overrides = new Frozen<>(
            new QueryRowSet<>(
                syncDecorator.synced(Events::new),
                new MultiProjection<>("_id", "original_id"),
                UNSYNCED_OVERRIDES_PREDICATE));

        // the synced master events of these overrides, by _id
        Map<String, RowSnapshot<CalendarContract.Events>> uidMapping = new MapCollected<>(
            (RowSnapshot<CalendarContract.Events> s) -> s.values().data("_id", id -> id).value(),
            new QueryRowSet<>(
                syncDecorator.synced(Events::new),
                new MultiProjection<>("_id", "uid2445", "sync_data2", "sync_data1"),
                new AllOf<>(new IdIn<>(
                    new Collected<>(
                        HashSet::new,
                        new Mapped<>(
                            (RowSnapshot<CalendarContract.Events> s) -> s.values()
                                // fails early if an original_id is not a number
                                .data("original_id", Long::parseLong).value(),
                            overrides)).value()),
                    new NotNull<>("sync_data2"))))
        .value();

        // copy forward UID to all unsynced overrides
        queue.enqueue(
            new Yieldable<>(
                new PresentValues<>(
                    new Mapped<>(
                        (RowSnapshot<CalendarContract.Events> snapshot) -> new org.dmfs.jems.optional.decorators.Mapped<>(
                            (RowSnapshot<CalendarContract.Events> masterSnapshot) -> new Put<>(snapshot, new SnapshotRowData<>(OVERRIDE_VALE_COPY_PROJECTION, masterSnapshot.values())),
                            new MapEntry<>(uidMapping, snapshot.values().data("original_id", id -> id).value())),
                        overrides))));

        // Applies the UID and copy operations before directory or changeSet read the provider.
        queue.flush();
        return true;
    }


    @Override
    public void commit() throws RemoteException, OperationApplicationException
    {
        // Writes everything that the directory and change set have enqueued since the last flush.
        queue.flush();
    }


    @Override
    public Directory<CalendarCollection> directory(SyncState syncState)
    {
        // Shares this source's queue, so its writes wait for commit.
        return new AndroidCalendarCollection(syncDecorator, queue, account);
    }


    @Override
    public ChangeSet<CalendarCollection> changeSet(Directory<CalendarCollection> dominantDirectory, SyncState syncState)
    {
        // Neither dominantDirectory nor syncState is used; the change set reads through the same
        // decorator and queue.
        return new AndroidCalendarCollectionChangeSet(queue, syncDecorator);
    }


    /**
     * Nothing needs cleaning up for this source.
     */
    @Override
    public void cleanup(org.dmfs.android.syncstate.SyncState syncState)
    {

    }
}
