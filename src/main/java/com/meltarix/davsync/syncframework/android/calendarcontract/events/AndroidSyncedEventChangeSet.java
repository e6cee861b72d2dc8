/*
 * Turns a group of Events rows, taken as one synced event, into a tree transformation for the sync
 * framework. The event id is read from the "sync_data2" column of the first row.
 * treeTransformation maps each row, lazily and in iteration order, to exactly one operation picked
 * by a Switch: delete the instance, apply a synced-instance change set, or apply a new-instance
 * change set. For new instances, the commit callback enqueues a Put on the shared queue that
 * writes the assigned instance id back onto the row.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.events;

import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidNewInstanceChangeSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidSyncedInstanceChangeSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.Identified;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.DeleteSubDirectoryOperation;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.single.combined.Backed;

public final class AndroidSyncedEventChangeSet implements ChangeSet<Event>
{
    private final OperationsQueue queue;

    private final SyncDecorator viewFactory;

    /**
     * Read again on every id() call and every treeTransformation() call, so the iterable must
     * support repeated iteration; id() looks only at its first element.
     */
    private final Iterable<RowSnapshot<CalendarContract.Events>> instanceRows;


    public AndroidSyncedEventChangeSet(OperationsQueue queue, SyncDecorator viewFactory, Iterable<RowSnapshot<CalendarContract.Events>> instanceRows)
    {
        this.queue = queue;
        this.viewFactory = viewFactory;
        this.instanceRows = instanceRows;
    }


    @Override
    public Id<Event> id()
    {
        // Only the first row is consulted. If its "sync_data2" value is absent, Backed substitutes
        // "" and the id is built from that string.
        return new StringId<>(Event.TYPE, new Backed<>(new First<>(instanceRows).value().values().data("sync_data2", s -> s), "").value());
    }


    @Override
    public TreeTransformation<Event> treeTransformation()
    {
        // The rows are mapped through Mapped over an iterator, so each operation is built only
        // when the transformation is consumed. Cases are tested in order, so deletion wins over
        // everything: a row with deleted="1" and a "_sync_id" still yields only a
        // DeleteSubDirectoryOperation. A missing "deleted" value counts as false through the
        // Backed fallback. Example: deleted absent, "_sync_id" present, "sync_data1"="v7" gives a
        // synced change set with version "v7". If neither deleted="1" nor "_sync_id" applies, the
        // new-instance change set is used with the fixed version "n/a", and its callback enqueues
        // Put(instance, Identified(id)) once committed.
        return new TreeTransformation.DelegatingTreeTransformation<>(
                new Mapped<>(
                        new Switch<RowSnapshot<CalendarContract.Events>, TreeOperation<Event>>(
                                // Check if the instance has the "deleted" field set
                                new Case<>(instance -> new Backed<>(instance.values().data(
                                                "deleted",
                                                "1"::equals),
                                        false).value(),
                                        // Yes, relay a delete operation for this instance
                                        instance -> new DeleteSubDirectoryOperation<>(new InstanceId(instance))),

                                // No, check if the instance has been synced before
                                new Case<>(instance -> instance.values().data("_sync_id", s -> s).isPresent(),
                                        // Yes: Try to apply the change set derived from the instances meta data
                                        instance -> new ApplyChangeSetOperation<>(
                                                new AndroidSyncedInstanceChangeSet(queue, viewFactory, instance),
                                                new Backed<>(instance.values().data("sync_data1", s -> s), "").value())),

                                // No: apply it as a new instance and store its id once committed
                                new Default<>(instance -> new ApplyChangeSetOperation<>(
                                        new AndroidNewInstanceChangeSet(queue, viewFactory, instance),
                                        "n/a",
                                        new OnCommitCallback.OnCommit<Instance>((id, localTag) ->

                                                        queue.enqueue(new SingletonIterable<>(new Put<>(instance, new Identified(id)))))
                                ))), instanceRows.iterator()
                )
        );
    }
}
