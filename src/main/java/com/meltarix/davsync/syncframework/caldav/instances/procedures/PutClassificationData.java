/*
 * Writes an event's CLASS property from a classification value, replacing whatever CLASS the event
 * had before.
 */
package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.property.Classification;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.ClassificationData;

import org.dmfs.jems.procedure.BiProcedure;

/**
 * Copies all classification data onto a {@link VEvent} instance.
 */
public final class PutClassificationData implements BiProcedure<ICalendar, VEvent>
{

    private final ClassificationData classificationData;


    public PutClassificationData(ClassificationData classificationData)
    {
        this.classificationData = classificationData;
    }


    @Override
    public void process(ICalendar calendar, VEvent event)
    {
        // CONFIDENTIAL and PRIVATE map to their iCalendar counterparts. Every other value falls
        // through to the default, so the event is always given some CLASS.
        switch (classificationData.value())
        {
            case CONFIDENTIAL:
                event.setClassification(Classification.confidential());
                break;

            case PRIVATE:
                event.setClassification(Classification.private_());
                break;
            // PUBLIC is the fallback, so a classification other than the two above is published as
            // public rather than left unset.
            default:
                event.setClassification(Classification.public_());
        }
    }
}
