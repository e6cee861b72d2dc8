/*
 * Adds a VALARM to a VEvent built from one AlarmData. ALERT becomes DISPLAY and EMAIL becomes
 * EMAIL. The trigger is a negative duration relative to the event start, matching the sign
 * convention VAlarmAlarmData reads back.
 */
package com.meltarix.davsync.syncframework.caldav.alarms.procedures;

import biweekly.component.VAlarm;
import biweekly.component.VEvent;
import biweekly.parameter.Related;
import biweekly.property.Action;
import biweekly.property.Trigger;
import biweekly.util.Duration;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Switch;

import org.dmfs.jems.predicate.elementary.Equals;
import org.dmfs.jems.procedure.Procedure;

public final class PutAlarmData implements Procedure<VEvent>
{
    private final AlarmData alarmData;


    public PutAlarmData(AlarmData alarmData)
    {
        this.alarmData = alarmData;
    }


    @Override
    public void process(VEvent result)
    {
        // Positive minutes are split into days, hours and minutes, with prior(true) making the
        // duration negative: 1500 minutes gives 1500/60/24 = 1 day, 1500/60%24 = 1 hour, 1500%60 =
        // 0 minutes, i.e. one day and one hour before start.
        VAlarm vAlarm = new VAlarm(
                new Switch<>(
                        new Case<>(
                                new Equals<>(AlarmData.Action.ALERT),
                                Action.display()
                        ),
                        new Case<>(
                                new Equals<>(AlarmData.Action.EMAIL),
                                Action.email()
                        )
                ).value(alarmData.action()),
                new Trigger(
                        Duration.builder()
                                .prior(true)
                                .days(alarmData.minutes() / 60 / 24)
                                .hours(alarmData.minutes() / 60 % 24)
                                .minutes(alarmData.minutes() % 60)
                                .build(),
                        Related.START
                )
        );
        // Existing alarms stay in place; removing old ones is left to RemoveAlarmData.
        result.addAlarm(vAlarm);
    }
}
