/*
 * Exposes the access level stored in a calendar event row as a classification value, reading the
 * column again each time value() is called rather than caching it.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract.Events;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.ClassificationData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.single.combined.Backed;

public final class ClassificationEntity implements ClassificationData {

    private final RowSnapshot<Events> eventRowSnapshot;


    public ClassificationEntity(RowSnapshot<Events> eventRowSnapshot) {
        this.eventRowSnapshot = eventRowSnapshot;
    }


    @Override
    public Value value() {
        // An absent ACCESS_LEVEL value becomes 0 and is then matched like any stored number.
        int value = new Backed<>(eventRowSnapshot.values().data(Events.ACCESS_LEVEL, Integer::valueOf), 0).value();
        switch (value) {
            case Events.ACCESS_CONFIDENTIAL:
                return ClassificationData.Value.CONFIDENTIAL;
            case Events.ACCESS_PRIVATE:
                return ClassificationData.Value.PRIVATE;
            case Events.ACCESS_PUBLIC:
                return ClassificationData.Value.PUBLIC;
            // Any level not listed above, including ACCESS_DEFAULT and the 0 fallback, maps to
            // DEFAULT.
            default:
                return ClassificationData.Value.DEFAULT;
        }
    }


    @Override
    public Id<ClassificationData> id() {
        return ClassificationData.ID;
    }
}
