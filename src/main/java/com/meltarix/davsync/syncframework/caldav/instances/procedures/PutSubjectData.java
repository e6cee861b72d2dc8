/*
 * Writes an event's SUMMARY and DESCRIPTION from a title and a description, handling each one on
 * its own.
 */
package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import android.text.TextUtils;

import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.property.Description;
import biweekly.property.Summary;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SubjectData;

import org.dmfs.jems.procedure.BiProcedure;

/**
 * Copies all subject data onto a {@link VEvent} instance.
 */
public final class PutSubjectData implements BiProcedure<ICalendar, VEvent>
{
    private final SubjectData subjectEntity;


    public PutSubjectData(SubjectData subjectEntity)
    {
        this.subjectEntity = subjectEntity;
    }


    @Override
    public void process(ICalendar provider, VEvent event)
    {
        // A null or empty title removes every SUMMARY rather than writing a blank one. Otherwise
        // the title replaces the existing summary.
        if (TextUtils.isEmpty(subjectEntity.title()))
        {
            event.removeProperties(Summary.class);
        }
        else
        {
            event.setSummary(subjectEntity.title());
        }

        // The description follows the same rule independently, so an event can end up with a
        // summary but no description, or the reverse.
        if (TextUtils.isEmpty(subjectEntity.description()))
        {
            event.removeProperties(Description.class);
        }
        else
        {
            event.setDescription(subjectEntity.description());
        }
    }
}
