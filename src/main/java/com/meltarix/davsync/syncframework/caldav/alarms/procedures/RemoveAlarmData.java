/*
 * Removes every VALARM of an event whose id, computed by wrapping it in VAlarmAlarmData with the
 * event's own instant data, equals the given id. No match removes nothing, and several matches are
 * all removed.
 */
package com.meltarix.davsync.syncframework.caldav.alarms.procedures;

import biweekly.component.VEvent;
import biweekly.io.TimezoneInfo;

import com.meltarix.davsync.syncframework.caldav.alarms.entities.VAlarmAlarmData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventInstantData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.ArrayList;

import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.procedure.composite.ForEach;
import org.dmfs.jems.single.elementary.Collected;

public final class RemoveAlarmData implements Procedure<VEvent>
{
    private final Id<AlarmData> alarmDataId;
    /**
     * Passed to VEventInstantData so the ids are computed with the same start-time interpretation
     * used when they were produced.
     */
    private final Optional<TimezoneInfo> timezoneInfo;


    public RemoveAlarmData(Id<AlarmData> alarmDataId, Optional<TimezoneInfo> timezoneInfo)
    {
        this.alarmDataId = alarmDataId;
        this.timezoneInfo = timezoneInfo;
    }


    @Override
    public void process(VEvent result)
    {
        // Matches are copied into a new ArrayList before removal so that removeComponent does not
        // change the alarm list while it is being filtered.
        new ForEach<>(
                new Collected<>(
                        ArrayList::new,
                        new Sieved<>(
                                alarm -> alarmDataId.equals(new VAlarmAlarmData(alarm, new VEventInstantData(timezoneInfo, result)).id()),
                                result.getAlarms()
                        )
                ).value()).process(result::removeComponent);
    }
}
