package com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.model.Id;

/**
 * An {@link AlarmData} implementation that is parsed from a state String.
 * This String contains the alarm's method and minutes, separated by a colon.
 */
public final class StateAlarmData implements AlarmData
{
    private final String stateString;

    public StateAlarmData(String state)
    {
        this.stateString = state;
    }

    @Override
    public Action action()
    {
        // The state has the form "method:minutes", for example "1:15" gives method 1. If there is
        // no colon, indexOf returns -1 and substring throws.
        final int dividerPosition = stateString.indexOf(':');
        final int actionValue = Integer.parseInt(stateString.substring(0, dividerPosition));

        // This uses the same mapping as the row-backed alarms, so an alarm read from state
        // compares equal in action to one read from a row.
        return AndroidRowAlarmData.METHOD_TO_ACTION.value(actionValue);
    }

    @Override
    public int minutes()
    {
        // If there is no colon, indexOf returns -1, the offset becomes 0, and the whole string is
        // parsed as minutes.
        final int offset = stateString.indexOf(':') +1;
        final String minutesString = stateString.substring(offset);

        return Integer.parseInt(minutesString);
    }

    @Override
    public Id<AlarmData> id()
    {
        return TYPE.idOf(this);
    }
}
