package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.ObjectId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;
import org.dmfs.jems.iterable.decorators.Mapped;

/**
 * The accounts that own a calendar.
 */
public interface CalendarOwnerEntity extends Entity<CalendarOwnerEntity>
{
    Type<CalendarOwnerEntity> TYPE = new Type.Named<>("calendarOwner", e -> new ObjectId<>(CalendarOwnerEntity.TYPE, new Mapped<String, Object>(account -> account, e.ownerAccounts())));

    Id<CalendarOwnerEntity> ID = new StringId<>(TYPE, "calendarOwner");

    Iterable<String> ownerAccounts();
}
