/*
 * Turns an AlarmData into the METHOD and MINUTES column values of a Reminders row, both written as
 * decimal strings. For example, an EMAIL alarm at 15 minutes writes METHOD as the text of
 * METHOD_EMAIL and MINUTES as "15".
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata;

import android.provider.CalendarContract.Reminders;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Switch;

import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.predicate.elementary.Equals;

/**
 * A {@link RowData} fragment for reminders.
 */
public final class ReminderRowData extends DelegatingRowData<Reminders>
{
    /**
     * Maps ALERT and EMAIL back to Reminders methods. Reading maps METHOD_DEFAULT to ALERT, so
     * such a row is written back as METHOD_ALERT.
     */
    public final static Function<AlarmData.Action, Integer> ACTION_TO_METHOD = new Switch<>(
            new Case<>(new Equals<>(AlarmData.Action.ALERT), Reminders.METHOD_ALERT),
            new Case<>(new Equals<>(AlarmData.Action.EMAIL), Reminders.METHOD_EMAIL)
    );

    public ReminderRowData(AlarmData data)
    {
        super(new Composite<>(
                new CharSequenceRowData(Reminders.METHOD, String.valueOf(ACTION_TO_METHOD.value(data.action()))),
                new CharSequenceRowData(Reminders.MINUTES, String.valueOf(data.minutes()))));
    }
}
