package com.meltarix.davsync.syncframework.android.calendarcontract.calendars.entities;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarEntity;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.single.combined.Backed;

/**
 * Default implementation for {@linkplain CalendarEntity} that maps attributes to columns in a {@linkplain RowSnapshot} of type
 * {@linkplain CalendarContract.Calendars}.
 * <p>
 */
public final class CalendarRowEntity implements CalendarEntity
{
    private final RowSnapshot<CalendarContract.Calendars> calendarRow;

    /**
     * Creates a CalendarEntity that reads its attributes through the provided cursor.
     *
     * @param calendarCursor
     */
    public CalendarRowEntity(final RowSnapshot<CalendarContract.Calendars> calendarCursor)
    {
        calendarRow = calendarCursor;
    }

    @Override
    public String name()
    {
        // The display name is returned exactly as stored in the row.
        return calendarRow.values().data(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, data -> data).value();
    }

    @Override
    public Optional<Integer> color()
    {
        // Absent if the column holds no value.
        return calendarRow.values().data(CalendarContract.Calendars.CALENDAR_COLOR, Integer::valueOf);
    }

    @Override
    public boolean writable()
    {
        // A missing access level counts as 0, which is not writable.
        return new Backed<>(
                calendarRow.values().data(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, Integer::parseInt),
                Integer.valueOf(0))
                //A level > 600 is considered writable
                .value() > CalendarContract.Calendars.CAL_ACCESS_EDITOR;
    }

    /**
     * Every calendar entity has the same fixed id, so putEntity replaces any earlier one.
     */
    @Override
    public Id<CalendarEntity> id()
    {
        return CalendarEntity.ID;
    }
}
