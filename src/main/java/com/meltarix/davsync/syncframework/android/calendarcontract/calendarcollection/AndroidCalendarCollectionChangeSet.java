package com.meltarix.davsync.syncframework.android.calendarcontract.calendarcollection;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.AndroidCalendarChangeSet;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.android.calendarpal.views.Calendars;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.predicates.AnyOf;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.jems.iterator.decorators.Mapped;

/**
 * A {@link ChangeSet} that applies the {@link AndroidCalendarChangeSet} of all calendars, triggered when an operation is applied on a {@link
 * CalendarCollection}.
 *
 */
public final class AndroidCalendarCollectionChangeSet implements ChangeSet<CalendarCollection>
{
    /**
     * The {@link OperationsQueue} used for the editors, to be forwarded to the change sets.
     */
    private final OperationsQueue queue;

    /**
     * The {@link SyncDecorator} used for the editors, to be used by the change sets.
     */
    private final SyncDecorator syncDecorator;


    /**
     * Creates a {@link ChangeSet} that applies the {@link AndroidCalendarChangeSet} of all calendars, triggered when an operation is applied on a {@link
     * CalendarCollection}.
     *
     * @param queue
     *         The {@link OperationsQueue} used for the editors, to be forwarded to the change sets.
     * @param syncDecorator
     *         The {@link SyncDecorator} used for the editors, to be used by the change sets.
     */
    public AndroidCalendarCollectionChangeSet(OperationsQueue queue, SyncDecorator syncDecorator)
    {
        this.queue = queue;
        this.syncDecorator = syncDecorator;
    }


    @Override
    public Id<CalendarCollection> id()
    {
        return CalendarCollection.ID;
    }


    @SuppressWarnings("CheckReturnValue")
    @Override
    public TreeTransformation<CalendarCollection> treeTransformation()
    {
        // Covers every synced calendar row with any value, regardless of account; only the id and
        // sync id columns are read.
        final RowSet<CalendarContract.Calendars> calendarRowSet =
                new QueryRowSet<>(syncDecorator.synced(Calendars::new),
                        new MultiProjection<>(CalendarContract.Calendars._ID, CalendarContract.Calendars._SYNC_ID), new AnyOf<>());
        // Each calendar row becomes one operation applying that calendar's change set; rows are
        // consumed as the iterator advances.
        return new TreeTransformation.DelegatingTreeTransformation<>(
                new Mapped<>(s ->
                        new ApplyChangeSetOperation<>(new AndroidCalendarChangeSet(queue, syncDecorator, s), "none"),
                        calendarRowSet.iterator())
        );
    }
}
