/*
 * Describes a newly created Alarms directory as a change set. Its transformation puts every
 * supported alarm from the given reminder rows into whatever editor it is applied to. The rows are
 * read only when the transformation runs, not when the object is built.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.AndroidRowAlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.defaults.SupportedAction;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.android.contentpal.RowSet;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.procedure.composite.ForEach;

/**
 * A {@link ChangeSet} of a new Alarms directory that contains all supported entities of a {@link RowSet} of
 * Reminders rows.
 */
public final class AndroidNewAlarmChangeSet implements ChangeSet<Alarms>
{
    private final RowSet<CalendarContract.Reminders> reminderRows;


    public AndroidNewAlarmChangeSet(RowSet<CalendarContract.Reminders> reminderRows)
    {
        this.reminderRows = reminderRows;
    }


    @Override
    public Id<Alarms> id()
    {
        return Alarms.ID;
    }


    @Override
    public TreeTransformation<Alarms> treeTransformation()
    {
        // Each row is wrapped as AndroidRowAlarmData, rows rejected by SupportedAction are
        // dropped, and the rest go to editor.putEntity. No delete operations are produced here.
        return new TreeTransformation.DelegatingTreeTransformation<>(editor -> new ForEach<>(
                new Sieved(
                        new SupportedAction(),
                        new Mapped<>(AndroidRowAlarmData::new, reminderRows)))
                .process((Procedure<AndroidRowAlarmData>) editor::putEntity));
    }
}
