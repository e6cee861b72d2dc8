/*
 * Reads the timing of a calendar event row and converts the stored strings into rfc5545 types on
 * each call: the start, the length, the recurrence rule, and the exception and extra dates.
 * duration() prefers the stored DURATION text and otherwise derives the length from DTEND minus
 * the start. exDates() and rDates() share one comma-splitting parser that applies the event's time
 * zone.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract.Events;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;
import com.meltarix.davsync.syncframework.defaults.DateTimeRowValue;
import com.meltarix.davsync.syncframework.exceptions.SyncError;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.regex.Pattern;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.iterables.Split;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.decorators.Sieved;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.Duration;
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;
import org.dmfs.rfc5545.recur.RecurrenceRule;

public final class InstantEntity implements InstantData {

    /**
     * Matches duration text that has a seconds count but no T separator, as in P3600S, which
     * parseDuration rewrites before parsing.
     */
    private static final Pattern ANDROID_DURATION_PATTERN = Pattern.compile("P\\d+S");

    private final RowSnapshot<Events> eventRowSnapshot;


    public InstantEntity(RowSnapshot<Events> eventRowSnapshot) {
        this.eventRowSnapshot = eventRowSnapshot;
    }


    @Override
    public DateTime dtStart() {
        return new DateTimeRowValue(eventRowSnapshot, Events.DTSTART).value();
    }


    @Override
    public Duration duration() {
        // Without a DURATION value, the length is the DTEND timestamp minus the start timestamp in
        // whole seconds; for example, a start at 10:00 and an end at 11:30 differ by 5400000 ms,
        // giving a duration of 5400 seconds.
        return new Backed<>(
                new Mapped<>(InstantEntity::parseDuration,
                        eventRowSnapshot.values().data(Events.DURATION, v -> v)),
                () -> new Duration(1, 0, (int) ((new DateTimeRowValue(eventRowSnapshot,
                        Events.DTEND).value().getTimestamp() - dtStart().getTimestamp()) / 1000))).value();
    }


    @Override
    public Optional<RecurrenceRule> rRule() {
        // Blank or whitespace-only RRULE text counts as no rule; other text that fails to parse
        // raises a SyncError carrying that text.
        return new Mapped<>(
                s -> {
                    try {
                        return new RecurrenceRule(s);
                    } catch (InvalidRecurrenceRuleException e) {
                        throw new SyncError(String.format("can't parse RRULE: %s", s), e);
                    }
                },
                new Sieved<>(
                        s -> !s.trim().isEmpty(),
                        eventRowSnapshot.values().data(Events.RRULE, v -> v)));
    }


    @Override
    public Iterable<DateTime> exDates() {
        return parseDates(Events.EXDATE);
    }


    @Override
    public Iterable<DateTime> rDates() {
        return parseDates(Events.RDATE);
    }


    @Override
    public Id<InstantData> id() {
        return InstantData.ID;
    }


    /**
     * Splits the column on commas, drops empty pieces such as one left by a trailing comma, and
     * parses each piece with the event time zone, or with none if EVENT_TIMEZONE is absent; an
     * absent column yields no dates.
     */
    private Iterable<DateTime> parseDates(String columnName) {
        Optional<String> eventTz = eventRowSnapshot.values().data(Events.EVENT_TIMEZONE, v -> v);
        return new org.dmfs.jems.iterable.decorators.Mapped<>(
                dateString -> DateTime.parse(eventTz.isPresent() ? eventTz.value() : null, dateString.toString()),
                new org.dmfs.iterables.decorators.Sieved<>(dateString -> dateString.length() > 0,
                        new Split(new Backed<>(eventRowSnapshot.values().data(columnName, v -> v), "").value(), ',')));
    }


    private static Duration parseDuration(String durationString) {
        // For example, P3600S becomes PT3600S, so the seconds count sits in the time part of the
        // text.
        durationString = ANDROID_DURATION_PATTERN.matcher(durationString).matches()
                ? "PT" + durationString.substring(1) : durationString;
        return Duration.parse(durationString);
    }
}
