/*
 * Supplies the title from the SUMMARY property and the description from the DESCRIPTION property
 * of a wrapped biweekly VEvent. Both properties are read again on each call.
 */
package com.meltarix.davsync.syncframework.caldav.instances.entities;

import biweekly.component.VEvent;
import biweekly.property.Description;
import biweekly.property.Summary;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SubjectData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.combined.Backed;

/**
 * {@link SubjectData} using a {@link VEvent} internally.
 */
public final class VEventSubjectData implements SubjectData
{
    private final VEvent mVEvent;


    public VEventSubjectData(VEvent vEvent)
    {
        mVEvent = vEvent;
    }


    @Override
    public String title()
    {
        // The cast-typed lambda reads the summary text only when the SUMMARY property exists.
        Optional<String> summary = new Mapped<>((Summary summaryProperty) -> summaryProperty.getValue(), new NullSafe<>(mVEvent.getSummary()));
        // An event without SUMMARY yields an empty title rather than null.
        return new Backed<>(summary, "").value();
    }


    @Override
    public String description()
    {
        Optional<String> description = new Mapped<>((Description descriptionProperty) -> descriptionProperty.getValue(), new NullSafe<>(mVEvent.getDescription()));
        // An event without DESCRIPTION likewise yields an empty string.
        return new Backed<>(description, "").value();
    }


    @Override
    public Id<SubjectData> id()
    {
        return SubjectData.ID;
    }
}
