/*
 * Collects edits to one CalDAV event instance and applies them to its VEvent and the enclosing
 * ICalendar at commit. putEntity turns each supported entity into a procedure queued in
 * commitProcedures, and delete replaces that queue with a removal of the event from the calendar.
 * commit runs the queue, then organizer cleanup and an attendee limit, through the operation
 * executor, and afterwards reports the instance id to the callback. The alarm and attendee
 * subtrees get their own editors built on the same event Single.
 */
package com.meltarix.davsync.syncframework.caldav.instances;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import biweekly.ICalendar;
import biweekly.component.ICalComponent;
import biweekly.component.VEvent;

import com.meltarix.davsync.syncframework.caldav.alarms.VAlarmEditor;
import com.meltarix.davsync.syncframework.caldav.attendees.AttendeesEditor;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.CleanupOrganizer;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.LimitAttendees;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.PutClassificationData;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.PutFreeBusyData;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.PutInstantData;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.PutLocationData;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.PutMetaData;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.PutSchedulingData;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.PutStatusData;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.PutSubjectData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.ClassificationData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.FreeBusyData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstanceMetaData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.LocationData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.SchedulingData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.StatusData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.SubjectData;
import com.meltarix.davsync.syncframework.defaults.BiComposite;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.LinkedList;
import java.util.List;

import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.adapters.SinglePresent;
import org.dmfs.jems.optional.decorators.MapCollapsed;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.procedure.BiProcedure;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.single.Single;

/**
 * TreeEditor for CalDAV instances.
 */
public final class CalDavInstanceEditor implements TreeEditor<Instance>
{
    private final Id<Instance> id;
    private final Single<ICalendar> iCalendar;
    private final Single<VEvent> event;
    /**
     * Runs the deferred work of delete and commit; the queue reset in delete and all calendar
     * changes in commit happen inside runnables passed to it.
     */
    private final Procedure<Runnable> operationExecutor;
    /**
     * Procedures applied in insertion order at commit, each getting the calendar and the event;
     * putEntity appends to it and delete resets it.
     */
    private final List<BiProcedure<? super ICalendar, ? super VEvent>> commitProcedures;

    public CalDavInstanceEditor(final Id<Instance> id, final Single<ICalendar> iCalendar, final Single<VEvent> event, final Procedure<Runnable> operationExecutor)
    {
        this.commitProcedures = new LinkedList<>();
        this.id = id;
        this.iCalendar = iCalendar;
        this.event = event;
        this.operationExecutor = operationExecutor;
    }

    @Override
    public void delete()
    {
        // The queue is reset only when the executor runs this runnable. After that, commit first
        // removes the event from the calendar, because the method reference is called as
        // calendar.removeComponent(event), and then still runs the cleanup and attendee-limit
        // procedures.
        operationExecutor.process(() -> {
            commitProcedures.clear();
            commitProcedures.add(ICalComponent::removeComponent);
        });
    }

    @Override
    public <V> void deleteEntity(final Id<V> id)
    {
        throw new UnsupportedOperationException("Deleting entities is not supported yet");
    }

    @Override
    public void deleteEntity(final HashId hashId)
    {
        throw new UnsupportedOperationException("Deleting entities by hash is not supported");
    }

    @Override
    public <V> void putEntity(final Entity<V> entity)
    {
        // Dispatches on the entity's id and casts to the matching entity type. An entity whose id
        // matches none of the eight branches is ignored without error. Repeated puts of the same
        // kind each queue their own procedure, and they run in the order of the puts.
        if (InstanceMetaData.ID.equals(entity.id()))
        {
            this.commitProcedures.add(new PutMetaData((InstanceMetaData) entity));
        }
        else if (SubjectData.ID.equals(entity.id()))
        {
            this.commitProcedures.add(new PutSubjectData((SubjectData) entity));
        }
        else if (InstantData.ID.equals(entity.id()))
        {
            this.commitProcedures.add(new PutInstantData((InstantData) entity));
        }
        else if (LocationData.ID.equals(entity.id()))
        {
            this.commitProcedures.add(new PutLocationData((LocationData) entity));
        }
        else if (StatusData.ID.equals(entity.id()))
        {
            this.commitProcedures.add(new PutStatusData((StatusData) entity));
        }
        else if (ClassificationData.ID.equals(entity.id()))
        {
            this.commitProcedures.add(new PutClassificationData((ClassificationData) entity));
        }
        else if (FreeBusyData.ID.equals(entity.id()))
        {
            this.commitProcedures.add(new PutFreeBusyData((FreeBusyData) entity));
        }
        else if (SchedulingData.ID.equals(entity.id()))
        {
            this.commitProcedures.add(new PutSchedulingData((SchedulingData) entity));
        }
    }

    @Override
    public <V> TreeEditor<V> subtreeEditor(final Id<V> id)
    {
        // Only the alarm and attendee subtrees are supported; any other id ends in the
        // IllegalArgumentException below.
        if (Alarms.ID.equals(id))
        {
            // MapCollapsed maps the present calendar to NullSafe of getTimezoneInfo(), so the
            // alarm editor gets an absent optional instead of null when the calendar has no
            // timezone info.
            return (TreeEditor<V>) new VAlarmEditor(event, new MapCollapsed<>(calendar ->
                new NullSafe<>(calendar.getTimezoneInfo()), new SinglePresent<>(iCalendar)));
        }
        else if (Attendees.ID.equals(id))
        {
            return (TreeEditor<V>) new AttendeesEditor(event);
        }

        throw new IllegalArgumentException(String.format("Unsupported Id %s", id));
    }

    @Override
    public void commit(final String deviceId, final OnCommitCallback<Instance> onCommitListener)
    {
        operationExecutor.process(() -> {
            // The queued procedures run first, then CleanupOrganizer and LimitAttendees with a
            // limit of 100, so these two always see the event after all puts. value() of each
            // Single is taken once here, and the same calendar and event are passed to every
            // procedure.
            new BiComposite<>(new Joined<BiProcedure<? super ICalendar, ? super VEvent>>(commitProcedures, new Seq<BiProcedure<? super ICalendar, ? super VEvent>>(
                new CleanupOrganizer(),
                new LimitAttendees(100)
            ))).process(iCalendar.value(), event.value());
            try
            {
                // With a null callback the commit only applies the procedures. Otherwise the id
                // given to the constructor is reported together with the fixed string "n/a".
                if (onCommitListener != null)
                {
                    onCommitListener.onCommit(id, "n/a");
                }
            }
            catch (final RemoteException | OperationApplicationException e)
            {
                // The checked callback exceptions cannot leave the Runnable, so they are wrapped
                // in a RuntimeException and propagate out of it.
                throw new RuntimeException("Failure during onCommit callback,", e);
            }
        });
    }
}
