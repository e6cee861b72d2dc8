/*
 * Turns local changes to one calendar's events into a sequence of sync operations, one per event.
 * A single sorted, calendar-scoped view of the synced Events table feeds three groupings: events
 * lacking a sync_data2 id, known events that are dirty or deleted, and deleted masters together
 * with their exceptions. The groupings are emitted in that order as one iterator. Each operation
 * carries a commit callback that enqueues the matching local database writes on the shared queue
 * once it is committed.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.AndroidNewEventChangeSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.AndroidSyncedEventChangeSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.projections.FullEventProjection;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.BulkDelete;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.DeleteSubDirectoryOperation;
import com.meltarix.davsync.syncframework.defaults.IsDeleted;
import com.meltarix.davsync.syncframework.defaults.IsDirty;
import com.meltarix.davsync.syncframework.defaults.PutEventMeta;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.android.calendarpal.views.CalendarScoped;
import org.dmfs.android.calendarpal.views.Events;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.batches.Yieldable;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.AnyOf;
import org.dmfs.android.contentpal.predicates.In;
import org.dmfs.android.contentpal.predicates.IsNull;
import org.dmfs.android.contentpal.predicates.Not;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.views.Sorted;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.iterators.decorators.Serialized;
import org.dmfs.jems.comparator.decorators.By;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Clustered;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.optional.adapters.FirstPresent;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.combined.Backed;

public final class AndroidCalendarChangeSet implements ChangeSet<Calendar>
{

    /**
     * Narrow projection for delete handling: _id to identify rows, deleted, sync_data2 for the
     * event id and sync_data1 for the stored etag.
     */
    private static final Projection<CalendarContract.Events> DELETED_EVENT_PROJECTION = new MultiProjection<>(
            "_id",
            "deleted",
            "sync_data2",
            "sync_data1"
    );

    /**
     * Shared with the event change sets; every commit callback in treeTransformation enqueues its
     * writes here.
     */
    private final OperationsQueue queue;

    private final SyncDecorator viewFactory;

    /**
     * Scopes every event query and supplies the calendar id through _sync_id.
     */
    private final RowSnapshot<CalendarContract.Calendars> calendarRow;

    public AndroidCalendarChangeSet(OperationsQueue queue, SyncDecorator viewFactory,
            RowSnapshot<CalendarContract.Calendars> calendarRow)
    {
        this.queue = queue;
        this.viewFactory = viewFactory;
        this.calendarRow = calendarRow;
    }


    /**
     * Built the same way as AndroidCalendar.id(), from _sync_id; fails when that column is absent.
     */
    @Override
    public Id<Calendar> id()
    {
        return new StringId<>(Calendar.TYPE, calendarRow.values().data("_sync_id", v -> v).value());
    }


    @Override
    public TreeTransformation<Calendar> treeTransformation()
    {
        // Sorting by sync_data2 keeps rows with the same event id adjacent, and then by
        // original_id falling back to _id keeps new masters next to their exceptions, which every
        // Clustered step below depends on.
        View<CalendarContract.Events> view = new Sorted<>(
                "sync_data2, COALESCE(original_id, _id)",
                new CalendarScoped(
                        calendarRow,
                        viewFactory.synced(Events::new)));
        // Deleted rows with no original_id, meaning deleted masters or single events; their
        // exceptions are fetched separately per cluster below.
        Iterable<RowSnapshot<CalendarContract.Events>> deletedParents = new Frozen<>(
                new QueryRowSet<>(
                        view,
                        DELETED_EVENT_PROJECTION,
                        new AllOf<>(
                                new IsNull<>("original_id"),
                                new IsDeleted())));
        // Rows lacking sync_data2 have no event id and are dropped here; as deleted rows they
        // still reach locallyModified and end up in missingIdSnapshots. Grouping relies on the
        // view sorting by sync_data2 first.
        Iterable<Iterable<RowSnapshot<CalendarContract.Events>>> idSortedSnapshots = new Clustered<>(
                new By<>(s -> s.values().data("sync_data2", v -> v).value()),
                new Sieved<>(s -> s.values().data("sync_data2", v -> v).isPresent(), deletedParents));

        // Each cluster becomes its first deleted master followed by the rows whose original_id the
        // In predicate matches for that cluster, so one delete covers a master and its exceptions.
        // The event id sent is the first row's sync_data2, and on commit every row of the group is
        // bulk-deleted locally.
        Iterable<Iterable<RowSnapshot<CalendarContract.Events>>> deletedSnapshots = new Mapped<>(
                list -> new Joined<RowSnapshot<CalendarContract.Events>>(
                        new SingletonIterable<>(new First<>(list).value()),
                        new Frozen<>(
                                new QueryRowSet<>(
                                        view,
                                        DELETED_EVENT_PROJECTION, new In<>("original_id", list)))),
                idSortedSnapshots);

        // Dirty or deleted rows, minus every row already claimed by deletedSnapshots, so a deleted
        // master's exceptions are not reported twice. A deleted exception whose master still
        // exists lands here and is removed by the existing-events callback.
        Iterable<RowSnapshot<CalendarContract.Events>> locallyModified = new Frozen<>(
                new QueryRowSet<>(
                        view,
                        new FullEventProjection(),
                        new AllOf<>(
                                new Not<>(new In<>(
                                        "_id",
                                        // eventIds of everything in deletedSnapshots
                                        new Mapped<>(
                                                modifiedEvent -> modifiedEvent.values().data("_id", eventId -> eventId).value(),
                                                new Joined<>(deletedSnapshots)))),
                                        new AnyOf<>(new IsDirty(), new IsDeleted()))));

        // Rows with an event id, grouped per id. Each group is sent with the first row's
        // sync_data1 as etag; on commit, rows whose deleted value is "1" are deleted and the rest
        // get the assigned id and new etag. An absent deleted value counts as not deleted, and a
        // null new etag is passed through NullSafe.
        Iterable<Iterable<RowSnapshot<CalendarContract.Events>>> presentSnapshots = new Clustered<>(
                new By<>(s -> s.values().data("sync_data2", v -> v).value()),
                new Sieved<>(s -> s.values().data("sync_data2", v -> v).isPresent(), locallyModified)
        );

        // Rows without sync_data2 are grouped by original_id, falling back to _id, so a new master
        // and its new exceptions share one key. Example: a master with _id 10 and exceptions with
        // original_id 10 all key on 10 and form one cluster, kept adjacent by the COALESCE sort.
        // Each group is sent with the placeholder etag "n/a"; on commit, every row receives the
        // assigned id and etag in one Yieldable batch.
        Iterable<Iterable<RowSnapshot<CalendarContract.Events>>> missingIdSnapshots = new Clustered<>(
                new By<>(s -> new FirstPresent<>(
                        s.values().data("original_id", v -> v),
                        s.values().data("_id", v -> v)).value()),
                new Sieved<>(s -> !s.values().data("sync_data2", v -> v).isPresent(), locallyModified));

        // Serialized concatenates the three iterators in order: new events first, then changed
        // known events, then deletions.
        return new TreeTransformation.DelegatingTreeTransformation<>(
                // new snapshots
                new Serialized<>(
                        new org.dmfs.jems.iterator.decorators.Mapped<>(
                                eventsSnapshots ->
                                        new ApplyChangeSetOperation<>(
                                                new AndroidNewEventChangeSet(
                                                        queue,
                                                        viewFactory,
                                                        eventsSnapshots),
                                                "n/a",
                                                new OnCommitCallback.OnCommit<>(
                                                        (id, newEtag) ->
                                                                queue.enqueue(
                                                                        new Yieldable<>(
                                                                                new Mapped<>(
                                                                                        eventSnapshot -> new PutEventMeta(eventSnapshot, id, newEtag),
                                                                                        eventsSnapshots))))),
                                missingIdSnapshots.iterator()),

                        // existing snapshots
                        new org.dmfs.jems.iterator.decorators.Mapped<>(
                                eventsSnapshots ->
                                        new ApplyChangeSetOperation<>(
                                                new AndroidSyncedEventChangeSet(
                                                        queue,
                                                        viewFactory,
                                                        eventsSnapshots),
                                                new First<>(eventsSnapshots).value().values().data("sync_data1", v -> v).value(),
                                                new OnCommitCallback.OnCommit<>(
                                                        (id, newEtag) ->
                                                                queue.enqueue(
                                                                        new Mapped<>(
                                                                                new Switch<>(
                                                                                        new Case<>(
                                                                                                s -> new Backed<>(s.values().data("deleted", "1"::equals), Boolean.FALSE).value(),
                                                                                                Delete::new),
                                                                                        new Default<>(
                                                                                                eventSnapshot -> new PutEventMeta(eventSnapshot, id, new NullSafe<>(newEtag)))),
                                                                                eventsSnapshots)))),
                                presentSnapshots.iterator()),

                        // deleted snapshots
                        new org.dmfs.jems.iterator.decorators.Mapped<>(
                                eventsSnapshots ->
                                        new DeleteSubDirectoryOperation<>(
                                                new StringId<>(
                                                        Event.TYPE, new First<>(
                                                                new Mapped<>(
                                                                        s -> s.values().data("sync_data2", v -> v).value(),
                                                                        eventsSnapshots)).value()),
                                                new OnCommitCallback.OnCommit<>(
                                                        (id, newEtag) -> queue.enqueue(new BulkDelete(eventsSnapshots)))),
                                deletedSnapshots.iterator())));
    }
}
