/*
 * Reads the CLASS property of a wrapped biweekly VEvent and maps it to one of the three
 * ClassificationData values, treating an event without that property as public.
 */
package com.meltarix.davsync.syncframework.caldav.instances.entities;

import biweekly.component.VEvent;
import biweekly.property.Classification;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.ClassificationData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.combined.Backed;

/**
 * {@link ClassificationData} using a biweekly {@link VEvent} internally.
 */
public final class VEventClassificationData implements ClassificationData
{
    private final VEvent mVEvent;


    public VEventClassificationData(VEvent vEvent)
    {
        mVEvent = vEvent;
    }


    @Override
    public Value value()
    {
        // When the event has no CLASS property, Classification.public_() supplies the fallback, so
        // a missing value ends up as PUBLIC.
        Classification classification = new Backed<>(new NullSafe<>(mVEvent.getClassification()), Classification::public_).value();
        // Private is tested before confidential; any other classification, including unknown
        // custom values, maps to PUBLIC.
        return classification.isPrivate() ? Value.PRIVATE : classification.isConfidential() ? Value.CONFIDENTIAL : Value.PUBLIC;
    }


    @Override
    public Id<ClassificationData> id()
    {
        return ClassificationData.ID;
    }
}
