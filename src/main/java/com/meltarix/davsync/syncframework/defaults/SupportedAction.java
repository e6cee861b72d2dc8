package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;

import org.dmfs.jems.predicate.Predicate;

/**
 * Satisfied by alarms with an action that both sides support.
 */
public final class SupportedAction implements Predicate<AlarmData>
{
    @Override
    public boolean satisfiedBy(AlarmData alarm)
    {
        return alarm.action() != AlarmData.Action.UNSUPPORTED;
    }
}
