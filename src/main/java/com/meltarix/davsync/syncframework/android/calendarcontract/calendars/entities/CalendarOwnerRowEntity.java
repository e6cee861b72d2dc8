package com.meltarix.davsync.syncframework.android.calendarcontract.calendars.entities;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.iterables.EmptyIterable;
import org.dmfs.iterables.Split;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.predicate.composite.Not;
import org.dmfs.jems.single.combined.Backed;

/**
 * Default implementation  {@linkplain CalendarOwnerEntity} that maps attributes into a {@linkplain RowSnapshot RowSnapshots} of type
 * {@linkplain CalendarContract.Calendars}.
 */
public final class CalendarOwnerRowEntity implements CalendarOwnerEntity
{
    private final RowSnapshot<CalendarContract.Calendars> calendarRow;

    public CalendarOwnerRowEntity(final RowSnapshot<CalendarContract.Calendars> calendarCursor)
    {
        calendarRow = calendarCursor;
    }

    @Override
    public Iterable<String> ownerAccounts()
    {
        // Owner accounts are stored space-separated in CAL_SYNC2; for example "a  b" yields "a"
        // and "b", since empty pieces from repeated spaces are dropped.
        return new Backed<Iterable<String>>(calendarRow.values().data(CalendarContract.Calendars.CAL_SYNC2,
                data -> new Sieved<>(
                        //Filters empty strings
                        new Not<String>(String::isEmpty),
                        // Split String at space.
                        new Mapped<>(CharSequence::toString, new Split(data, ' '))
                )),
                // return empty list, if the column has no value.
                new EmptyIterable<>()).value();
    }

    /**
     * Every owner entity has the same fixed id, so one calendar holds at most one owner entity.
     */
    @Override
    public Id<CalendarOwnerEntity> id()
    {
        return CalendarOwnerEntity.ID;
    }
}
