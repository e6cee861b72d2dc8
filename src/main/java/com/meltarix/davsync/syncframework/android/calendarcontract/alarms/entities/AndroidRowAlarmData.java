/*
 * Reads one Android Reminders row as an AlarmData. action() parses the METHOD column and maps it
 * through METHOD_TO_ACTION, and minutes() parses the MINUTES column; each falls back to a fixed
 * value when its column is absent. StateAlarmData reuses the same METHOD_TO_ACTION table to turn a
 * stored method number into an action.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities;

import android.provider.CalendarContract.Reminders;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.predicate.composite.AnyOf;
import org.dmfs.jems.predicate.elementary.Equals;
import org.dmfs.jems.single.combined.Backed;

/**
 * An {@link AlarmData} entity implementation that is backed by an Android Provider Row.
 */
public final class AndroidRowAlarmData implements AlarmData
{
    /**
     * METHOD_DEFAULT and METHOD_ALERT both become ALERT, so a row stored with METHOD_DEFAULT reads
     * back as ALERT. Any method other than these and METHOD_EMAIL, for example METHOD_SMS, yields
     * UNSUPPORTED.
     */
    public final static Function<Integer, Action> METHOD_TO_ACTION = new Switch<>(
            new Case<>(
                    new AnyOf<>(
                            Reminders.METHOD_DEFAULT,
                            Reminders.METHOD_ALERT
                    ),
                    Action.ALERT
            ),
            new Case<>(
                    new Equals<>(Reminders.METHOD_EMAIL),
                    Action.EMAIL
            ),
            new Default<>(Action.UNSUPPORTED)
    );

    private final RowSnapshot<Reminders> remindersRowSnapshot;

    public AndroidRowAlarmData(RowSnapshot<Reminders> remindersRowSnapshot)
    {
        this.remindersRowSnapshot = remindersRowSnapshot;
    }

    @Override
    public Action action()
    {
        // An absent METHOD column gives ALERT. A present but non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        return new Backed<>(new Mapped<>(
                METHOD_TO_ACTION,
                remindersRowSnapshot.values().data(Reminders.METHOD, Integer::parseInt)
        ), Action.ALERT).value();
    }

    @Override
    public int minutes()
    {
        // An absent MINUTES column counts as 0 minutes.
        return new Backed<>(remindersRowSnapshot.values().data(Reminders.MINUTES, Integer::parseInt), 0).value();
    }

    @Override
    public Id<AlarmData> id()
    {
        return TYPE.idOf(this);
    }
}
