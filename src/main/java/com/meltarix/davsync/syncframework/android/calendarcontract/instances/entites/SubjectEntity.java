/*
 * Exposes the title and description text of a calendar event row, each read from the row when its
 * accessor is called.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract.Events;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SubjectData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.single.combined.Backed;

public final class SubjectEntity implements SubjectData {

    private final RowSnapshot<Events> eventRowSnapshot;


    public SubjectEntity(RowSnapshot<Events> eventRowSnapshot) {
        this.eventRowSnapshot = eventRowSnapshot;
    }


    @Override
    public String title() {
        // Absent TITLE or DESCRIPTION values both come back as the empty string, so callers cannot
        // tell an absent field from an empty one.
        return new Backed<>(eventRowSnapshot.values().data(Events.TITLE, v -> v), "").value();
    }


    @Override
    public String description() {
        return new Backed<>(eventRowSnapshot.values().data(Events.DESCRIPTION, v -> v), "").value();
    }


    @Override
    public Id<SubjectData> id() {
        return SubjectData.ID;
    }
}
