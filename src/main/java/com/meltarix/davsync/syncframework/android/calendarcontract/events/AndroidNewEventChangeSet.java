/*
 * Represents a new event made of several instance rows as a ChangeSet. Its id is the UID_2445 of
 * the first row with ".ics" appended. Its tree transformation applies one
 * AndroidNewInstanceChangeSet per row. When an instance commits, the callback enqueues a Put that
 * writes the committed instance id back into that same row through Identified.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.events;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidNewInstanceChangeSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.Identified;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.single.combined.Backed;

/**
 * A {@linkplain ChangeSet} implementation for a new Event in Android's {@linkplain CalendarContract.Events} Provider.
 * <p>
 * <p>
 * The Event id is the UID of its first row plus ".ics"; the {@link TreeTransformation} delegates to the contained instances.
 */
public final class AndroidNewEventChangeSet implements ChangeSet<Event>
{
    private final OperationsQueue queue;
    private final SyncDecorator viewFactory;

    /**
     * The rows of the event's instances.
     */
    private final Iterable<RowSnapshot<CalendarContract.Events>> instanceRows;

    public AndroidNewEventChangeSet(final OperationsQueue queue,
                                    final SyncDecorator viewFactory,
                                    final Iterable<RowSnapshot<CalendarContract.Events>> instanceRows)
    {
        this.queue = queue;
        this.viewFactory = viewFactory;
        this.instanceRows = instanceRows;
    }

    @Override
    public Id<Event> id()
    {
        // For example, a UID of "abc" gives the id "abc.ics"; an empty UID column gives ".ics".
        // With no rows at all the First lookup fails.
        return new StringId<Event>(Event.TYPE,
                new Backed<>(new First<>(instanceRows).value().values().data(CalendarContract.Events.UID_2445, data -> data), "").value() + ".ics");
    }

    @Override
    public TreeTransformation<Event> treeTransformation()
    {
        // Each row's callback captures that row, so the id returned by the commit is stored on the
        // row it came from and not on a sibling. The mapping runs lazily while the
        // transformation's iterator is consumed.
        return new TreeTransformation.DelegatingTreeTransformation<>(new Mapped<>(r ->

                new ApplyChangeSetOperation<>(
                        new AndroidNewInstanceChangeSet(queue, viewFactory, r),
                        "*",
                        new OnCommitCallback.OnCommit<>((iId, versionToken) ->
                        {
                            /*
                             * Store the committed instance id in the row.
                             */
                            queue.enqueue(new Seq<>(
                                    new Put<>(r,
                                            new Identified(iId))
                                    )
                            );
                        })
                ), instanceRows.iterator()));
    }
}
