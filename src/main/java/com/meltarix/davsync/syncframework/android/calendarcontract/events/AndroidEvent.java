/*
 * Presents a group of CalendarContract event rows as a read-only Event. Version and id come from
 * the SYNC_DATA1 and SYNC_DATA2 columns of the first row, with an empty string when the column
 * holds no value. When Instance directories are requested, each row is wrapped in an
 * AndroidInstance. The event has no entities, and transactions and iteration are not supported.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.events;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidInstance;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.iterators.EmptyIterator;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.single.combined.Backed;

/**
 * An implementation for {@linkplain Event} for androids CalendarContract, that is backed by the given event rows.
 */
public final class AndroidEvent implements Event
{
    private final SyncDecorator syncDecorator;
    /**
     * The rows are iterated again on each call, so the iterable has to be re-iterable and in a
     * stable order for the first row to be the same every time.
     */
    private final Iterable<RowSnapshot<CalendarContract.Events>> eventInstancesSnapshots;

    public AndroidEvent(final SyncDecorator syncDecorator, final Iterable<RowSnapshot<CalendarContract.Events>> eventSnapshots)
    {
        this.syncDecorator = syncDecorator;
        eventInstancesSnapshots = eventSnapshots;
    }

    /**
     * The Event version is taken from the {@code SYNC_DATA1} column of the first row.
     *
     * @return The version of this entity.
     */
    @Override
    public String version()
    {
        // Expects at least one row, because value() is taken on First without a fallback. Only an
        // empty SYNC_DATA1 column falls back to "".
        return new Backed<>(new First<>(eventInstancesSnapshots).value().values().data(CalendarContract.Events.SYNC_DATA1, data -> data), "").value();
    }

    @Override
    public <V> boolean contains(final Id<V> id)
    {
        // not implemented, always false
        Instance.TYPE.equals(id.type());
        return false;
    }

    @Override
    public <V> Entity<V> entity(final Id<V> entityId) throws NoSuchElementException
    {
        throw new NoSuchElementException("Events don't have any entities.");
    }

    /**
     * Event has no properties
     *
     * @param type
     * @param <V>
     *
     * @return An empty Iterator
     */
    @Override
    public <V> Iterator<? extends Entity<V>> entities(final Type<V> type)
    {
        // Events carry no entities of any type, so every type yields an empty iterator.
        return EmptyIterator.instance();
    }

    @Override
    public <V> Iterator<? extends Directory<V>> directories(final Type<V> type)
    {
        // Each row becomes one AndroidInstance, created lazily as the iterator advances; for
        // example, three rows yield three instances.
        if (Instance.TYPE.equals(type))
        {
            //We need to create AndroidInstances from the Instance rows.
            return (Iterator) new Mapped<>(instRow -> new AndroidInstance(syncDecorator, instRow), eventInstancesSnapshots).iterator();
        }
        // Any type other than Instance yields nothing rather than throwing.
        return EmptyIterator.instance();
    }

    @Override
    public Iterator<Transaction<Event>> transactions(final TreeTransformation<Event> transformations)
    {
        throw new UnsupportedOperationException("Not implemented yet.");
    }

    @Override
    public Id<Event> id()
    {
        // Builds the id from SYNC_DATA2 of the first row; if that column is empty the id's value
        // is "", and with no rows at all the First lookup fails.
        return new StringId<>(Event.TYPE,
                new Backed<>(new First<>(eventInstancesSnapshots).value().values().data(CalendarContract.Events.SYNC_DATA2, data -> data), "").value());
    }

    @Override
    public Iterator<Id<? extends Object>> iterator()
    {
        throw new UnsupportedOperationException("Not implemented yet.");
    }

    @Override
    public <V> Directory<V> directory(Id<V> directoryId) throws NoSuchElementException
    {
        return null;
    }

}
