package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.ObjectId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.Duration;
import org.dmfs.rfc5545.recur.RecurrenceRule;

/**
 * When an event instance takes place: start, duration, recurrence rule and the exception and extra dates.
 */
public interface InstantData extends Entity<InstantData>
{
    Type<InstantData> TYPE = new Type.Named<>("instant", e -> new ObjectId<>(InstantData.TYPE, String.valueOf(e.dtStart()), String.valueOf(e.duration()), new Backed<>(new Mapped<>(String::valueOf, e.rRule()), "").value(), String.valueOf(new org.dmfs.jems.single.elementary.Collected<>(java.util.ArrayList::new, e.exDates()).value()), String.valueOf(new org.dmfs.jems.single.elementary.Collected<>(java.util.ArrayList::new, e.rDates()).value())));

    Id<InstantData> ID = new StringId<>(TYPE, "instant");

    DateTime dtStart();

    Duration duration();

    Optional<RecurrenceRule> rRule();

    Iterable<DateTime> exDates();

    Iterable<DateTime> rDates();
}
