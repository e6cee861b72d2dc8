/*
 * Exposes one Android calendar row as a sync-framework Calendar tree with two leaf entities and
 * event subdirectories. Both entities are built on demand from the same calendarRow snapshot, so
 * they reflect the row as it was when captured. Event data comes from the Events view scoped to
 * this calendar and wrapped by viewFactory.synced, skipping rows whose lastSynced is 1. Rows are
 * grouped by their sync_data2 value, the string form of the event id, and each group of rows
 * becomes one AndroidEvent.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.entities.CalendarOwnerRowEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.entities.CalendarRowEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.AndroidEvent;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.projections.FullEventProjection;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.dmfs.android.calendarpal.views.CalendarScoped;
import org.dmfs.android.calendarpal.views.Events;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.predicates.Not;
import org.dmfs.android.contentpal.predicates.NotNull;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.views.Sorted;
import org.dmfs.iterators.EmptyIterator;
import org.dmfs.iterators.SingletonIterator;
import org.dmfs.jems.comparator.decorators.By;
import org.dmfs.jems.iterable.decorators.Clustered;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.single.combined.Backed;

public final class AndroidCalendar implements Calendar
{

    /**
     * Shared by both event queries, so every AndroidEvent receives rows with the same column set.
     */
    private static final Projection<CalendarContract.Events> EVENT_PROJECTION = new FullEventProjection();

    private final SyncDecorator viewFactory;

    /**
     * Supplies the version, the id and both entities, and scopes every event query to this
     * calendar.
     */
    private final RowSnapshot<CalendarContract.Calendars> calendarRow;

    public AndroidCalendar(SyncDecorator viewFactory, RowSnapshot<CalendarContract.Calendars> calendarRow)
    {
        this.viewFactory = viewFactory;
        this.calendarRow = calendarRow;
    }


    /**
     * Reads cal_sync1 from the snapshot; an absent value yields the empty string instead of an
     * error.
     */
    @Override
    public String version()
    {
        return new Backed<>(calendarRow.values().data("cal_sync1", v -> v), "").value();
    }


    /**
     * Only the calendar and owner entity ids count as contained; event subdirectories are not
     * reported here.
     */
    @Override
    public <V> boolean contains(Id<V> id)
    {
        return id.equals(CalendarEntity.ID) || id.equals(CalendarOwnerEntity.ID);
    }


    /**
     * Builds a new row entity on every call; the unchecked cast relies on the matched id fixing V
     * to that entity's value type. Any other id fails with NoSuchElementException naming its type.
     */
    @Override
    public <V> Entity<V> entity(Id<V> id) throws NoSuchElementException
    {
        if (CalendarEntity.ID.equals(id))
        {
            return (Entity<V>) new CalendarRowEntity(calendarRow);
        }
        else if (CalendarOwnerEntity.ID.equals(id))
        {
            return (Entity<V>) new CalendarOwnerRowEntity(calendarRow);
        }
        throw new NoSuchElementException("Unsupported Entity Type " + id.type());
    }


    /**
     * Yields one entity for each of the two supported types by delegating to entity(), and an
     * empty iterator for any other type instead of throwing.
     */
    @Override
    public <V> Iterator<? extends Entity<V>> entities(Type<V> type)
    {
        if (type.equals(CalendarEntity.TYPE))
        {
            return (Iterator<? extends Entity<V>>) (Iterator<?>) new SingletonIterator<>(entity(CalendarEntity.ID));
        }
        if (type.equals(CalendarOwnerEntity.TYPE))
        {
            return (Iterator<? extends Entity<V>>) (Iterator<?>) new SingletonIterator<>(entity(CalendarOwnerEntity.ID));
        }
        return EmptyIterator.instance();
    }


    /**
     * A non-event id raises UnsupportedOperationException, while an event id without matching rows
     * raises NoSuchElementException.
     */
    @Override
    public <V> Directory<V> directory(Id<V> id) throws NoSuchElementException
    {
        if (!Event.TYPE.equals(id.type()))
        {
            throw new UnsupportedOperationException("AndroidCalendar supports only Event subdirectories.");
        }

        // Matches only rows whose sync_data2 equals id.toString(). The rows are iterated here for
        // the emptiness check and again inside AndroidEvent, which is why the query is wrapped in
        // Frozen.
        Iterable<RowSnapshot<CalendarContract.Events>> rows = new Frozen<>(
                new QueryRowSet<>(
                        new CalendarScoped(calendarRow, viewFactory.synced(Events::new)),
                        EVENT_PROJECTION,
                        new AllOf<>(
                                new Not<>(new EqArg<>("lastSynced", 1)),
                                new EqArg<>("sync_data2", id.toString()))));

        if (!rows.iterator().hasNext())
        {
            throw new NoSuchElementException(String.format("No event with the given ID %s found", id));
        }
        return (Directory<V>) new AndroidEvent(viewFactory, rows);
    }


    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        if (!Event.TYPE.equals(type))
        {
            return EmptyIterator.instance();
        }

        // Clustered only groups neighbouring rows, so sorting by sync_data2 first is required;
        // within a group SQLite's ascending order puts a null originalInstanceTime, the master
        // row, before its exceptions.
        View<CalendarContract.Events> view = new Sorted<>(
                "sync_data2,originalInstanceTime",
                new CalendarScoped(calendarRow, viewFactory.synced(Events::new)));

        // Rows missing sync_data2 or _sync_id never appear. Example: rows with sync_data2 a, a, b
        // give two AndroidEvents, the first holding two rows.
        return new Mapped<>(
                r -> (Directory<V>) new AndroidEvent(viewFactory, r),
                new Clustered<>(
                        new By<>(r -> r.values().data("sync_data2", v -> v).value()),
                        new Frozen<>(
                                new QueryRowSet<>(
                                        view,
                                        EVENT_PROJECTION,
                                        new AllOf<>(
                                                new NotNull<>("sync_data2"),
                                                new NotNull<>("_sync_id"),
                                                new Not<>(new EqArg<>("lastSynced", 1)))))))
                .iterator();
    }


    @Override
    public Iterator<Transaction<Calendar>> transactions(final TreeTransformation<Calendar> treeTransformation)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    /**
     * Typed as a Calendar id built from _sync_id; value() fails when that column is absent rather
     * than falling back to a default.
     */
    @Override
    public Id<Calendar> id()
    {
        return new StringId<>(Calendar.TYPE, calendarRow.values().data("_sync_id", v -> v).value());
    }


    @Override
    public Iterator<Id<?>> iterator()
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }
}
