package com.meltarix.davsync.syncframework.caldav.instances.entities;

import com.meltarix.davsync.syncframework.caldav.alarms.entities.VAlarmAlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;

import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.Duration;
import org.junit.Test;

import biweekly.Biweekly;
import biweekly.ICalendar;
import biweekly.component.VEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The times, recurrence and alarms of an iCalendar event as they go to the device calendar.
 */
public class VEventInstantDataTest
{
    private static final String ICS = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:test\r\n"
            + "BEGIN:VEVENT\r\nUID:e-1\r\nDTSTAMP:20260101T000000Z\r\nDTSTART:20260105T090000Z\r\nDTEND:20260105T103000Z\r\n"
            + "RRULE:FREQ=WEEKLY;COUNT=3\r\nSUMMARY:Standup\r\n"
            + "BEGIN:VALARM\r\nACTION:DISPLAY\r\nTRIGGER:-PT15M\r\nDESCRIPTION:Standup\r\nEND:VALARM\r\n"
            + "END:VEVENT\r\nEND:VCALENDAR\r\n";


    @Test
    public void startDurationAndRuleOfAnEvent()
    {
        ICalendar calendar = Biweekly.parse(ICS).first();
        VEvent event = calendar.getEvents().get(0);

        VEventInstantData instant = new VEventInstantData(new Present<>(calendar.getTimezoneInfo()), event);

        assertEquals(DateTime.parse("20260105T090000Z").getTimestamp(), instant.dtStart().getTimestamp());
        assertEquals(Duration.parse("PT1H30M"), instant.duration());
        assertTrue(instant.rRule().isPresent());
        assertEquals(3, (int) instant.rRule().value().getCount());
        assertEquals("Standup", new VEventSubjectData(event).title());
    }


    @Test
    public void alarmMinutesBeforeTheStart()
    {
        ICalendar calendar = Biweekly.parse(ICS).first();
        VEvent event = calendar.getEvents().get(0);

        AlarmData alarm = new VAlarmAlarmData(event.getAlarms().get(0), new VEventInstantData(new Present<>(calendar.getTimezoneInfo()), event));

        assertEquals(AlarmData.Action.ALERT, alarm.action());
        assertEquals(15, alarm.minutes());
    }


    @Test
    public void aDateStartWithoutEndEndsOnItsOwnDay()
    {
        ICalendar calendar = Biweekly.parse("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:test\r\nBEGIN:VEVENT\r\nUID:e-2\r\n"
                + "DTSTAMP:20260101T000000Z\r\nDTSTART;VALUE=DATE:20260105\r\nSUMMARY:Holiday\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n").first();

        VEventInstantData instant = new VEventInstantData(new Present<>(calendar.getTimezoneInfo()), calendar.getEvents().get(0));

        assertEquals(0, instant.duration().getRawDays());
    }
}
