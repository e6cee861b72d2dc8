package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.ObjectId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.single.combined.Backed;

/**
 * The name, color and access of a calendar.
 */
public interface CalendarEntity extends Entity<CalendarEntity>
{
    Type<CalendarEntity> TYPE = new Type.Named<>("calendarEntity", e -> new ObjectId<>(CalendarEntity.TYPE, String.valueOf(e.name()), new Backed<>(new Mapped<>(String::valueOf, e.color()), "").value(), String.valueOf(e.writable())));

    Id<CalendarEntity> ID = new StringId<>(TYPE, "calendarEntity");

    String name();

    Optional<Integer> color();

    boolean writable();
}
