package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.ObjectId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * An alarm of an event instance: its action and how many minutes before the start it goes off.
 */
public interface AlarmData extends Entity<AlarmData>
{
    Type<AlarmData> TYPE = new Type.Named<>("alarmData", e -> new ObjectId<>(AlarmData.TYPE, String.valueOf(e.action()), String.valueOf(e.minutes())));

    Action action();

    int minutes();


    enum Action
    {
        ALERT, EMAIL, UNSUPPORTED
    }
}
