/*
 * Presents a given set of reminder rows as a read-only Alarms directory whose only content is
 * alarm entities. Each row is wrapped as AndroidRowAlarmData while entities are iterated. There
 * are no subdirectories. Lookup by id, contains, id iteration and transactions all throw
 * UnsupportedOperationException.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.AndroidRowAlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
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

/**
 * A read-only alarms {@link Directory}.
 */
public final class AndroidAlarmDirectory implements Alarms
{

    /**
     * Rows are kept as given and read again on every call to entities.
     */
    private final Iterable<RowSnapshot<CalendarContract.Reminders>> alarmRows;


    public AndroidAlarmDirectory(Iterable<RowSnapshot<CalendarContract.Reminders>> alarmRows)
    {
        this.alarmRows = alarmRows;
    }


    @Override
    public <V> boolean contains(Id<V> id)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    @Override
    public <V> Entity<V> entity(Id<V> id)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    @Override
    public <V> Iterator<? extends Entity<V>> entities(Type<V> type)
    {
        // Only the alarm data type yields entities, and any other type gives an empty iterator.
        // The raw cast lets the mapped AndroidRowAlarmData iterator fit the generic return type.
        return AlarmData.TYPE.equals(type) ? (Iterator) new Mapped<>(row -> new AndroidRowAlarmData(row), alarmRows).iterator() : EmptyIterator.instance();
    }


    @Override
    public <V> Directory<V> directory(Id<V> id)
    {
        // Throws for every id, because this directory never has children.
        throw new NoSuchElementException("Alarms have no other subdirectories.");
    }


    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        // Always empty, which matches directory refusing every id.
        return EmptyIterator.instance();
    }


    @Override
    public Iterator<Transaction<Alarms>> transactions(TreeTransformation<Alarms> treeTransformation)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    @Override
    public Id<Alarms> id()
    {
        return ID;
    }


    @Override
    public Iterator<Id<?>> iterator()
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    @Override
    public String version()
    {
        // The directory carries no version of its own, so a constant placeholder is returned.
        return "n/a";
    }
}
