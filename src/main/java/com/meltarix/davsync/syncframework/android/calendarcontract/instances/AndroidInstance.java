/*
 * Presents one calendar instance, read from a single Events row snapshot, to the sync framework.
 * entity maps each supported entity id to an entity class that reads the same snapshot. directory
 * builds alarm or attendee directories from row sets derived from the snapshot through the sync
 * decorator. The version comes from the "sync_data1" column and the id from InstanceId over the
 * snapshot. Each call creates new objects, and nothing is cached between calls.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.AndroidAlarmDirectory;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowsets.ReminderRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.AndroidAttendeeDirectory;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowsets.AttendeesRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.ClassificationEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.FreeBusyEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.InstantEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.LocationEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.MetaDataEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.SchedulingEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.StatusEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.SubjectEntity;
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
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.iterators.EmptyIterator;
import org.dmfs.jems.single.combined.Backed;

/**
 * An {@link Instance} backed by an events row snapshot, providing its entities, alarms and attendees.
 */
public final class AndroidInstance implements Instance
{

    private final RowSnapshot<CalendarContract.Events> eventRowSnapshot;
    /**
     * Used only in directory(), to build the reminder and attendee row sets for this instance's
     * row.
     */
    private final SyncDecorator viewFactory;


    public AndroidInstance(SyncDecorator viewFactory, RowSnapshot<CalendarContract.Events> eventRowSnapshot)
    {
        this.viewFactory = viewFactory;
        this.eventRowSnapshot = eventRowSnapshot;
    }


    @Override
    public String version()
    {
        // A missing "sync_data1" value yields "" as the version. This is the same column
        // AndroidSyncedEventChangeSet passes as the version when it applies a synced instance
        // change set.
        return new Backed<>(eventRowSnapshot.values().data("sync_data1", s -> s), "").value();
    }


    @Override
    public <V> Entity<V> entity(Id<V> id) throws NoSuchElementException
    {
        // Handles the same eight entity ids that AndroidExistingInstanceEditor.putEntity accepts,
        // each wrapping the snapshot in a new entity object. Any other id raises
        // IllegalArgumentException rather than NoSuchElementException.
        if (InstanceMetaData.ID.equals(id))
        {
            return (Entity<V>) new MetaDataEntity(eventRowSnapshot);
        }
        else if (SubjectData.ID.equals(id))
        {
            return (Entity<V>) new SubjectEntity(eventRowSnapshot);
        }
        else if (InstantData.ID.equals(id))
        {
            return (Entity<V>) new InstantEntity(eventRowSnapshot);
        }
        else if (LocationData.ID.equals(id))
        {
            return (Entity<V>) new LocationEntity(eventRowSnapshot);
        }
        else if (StatusData.ID.equals(id))
        {
            return (Entity<V>) new StatusEntity(eventRowSnapshot);
        }
        else if (ClassificationData.ID.equals(id))
        {
            return (Entity<V>) new ClassificationEntity(eventRowSnapshot);
        }
        else if (FreeBusyData.ID.equals(id))
        {
            return (Entity<V>) new FreeBusyEntity(eventRowSnapshot);
        }
        else if (SchedulingData.ID.equals(id))
        {
            return (Entity<V>) new SchedulingEntity(eventRowSnapshot);
        }
        else
        {
            throw new IllegalArgumentException("Unsupported ID " + id);
        }
    }


    @Override
    public <V> Iterator<? extends Entity<V>> entities(Type<V> type)
    {
        // Returns an empty iterator for every type, so entities can be reached only by id through
        // entity().
        return EmptyIterator.instance();
    }


    @Override
    public <V> Directory<V> directory(Id<V> id) throws NoSuchElementException
    {
        // Each call wraps a new row set in Frozen. An id other than the alarms or attendees id
        // ends in NoSuchElementException, unlike entity(), which throws IllegalArgumentException.
        if (Alarms.ID.equals(id))
        {
            return (Directory<V>) new AndroidAlarmDirectory(new Frozen<>(new ReminderRowSet(viewFactory, eventRowSnapshot)));
        }
        else if (Attendees.ID.equals(id))
        {
            return (Directory<V>) new AndroidAttendeeDirectory(new Frozen<>(new AttendeesRowSet(viewFactory, eventRowSnapshot)));
        }

        throw new NoSuchElementException(String.format("No directory with ID %s found", id));
    }


    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        throw new UnsupportedOperationException("Instances currently don't have any directories.");
    }


    @Override
    public Iterator<Transaction<Instance>> transactions(TreeTransformation<Instance> treeTransformation)
    {
        throw new UnsupportedOperationException("Not implemented yet.");
    }


    @Override
    public Id<Instance> id()
    {
        // Built fresh from the snapshot on each call, the same way AndroidSyncedEventChangeSet
        // derives the id for its delete operations.
        return new InstanceId(eventRowSnapshot);
    }


    @Override
    public Iterator<Id<?>> iterator()
    {
        throw new UnsupportedOperationException("Not implemented yet.");
    }


    @Override
    public <V> boolean contains(Id<V> id)
    {
        // Reports false for every id, including those that entity() and directory() serve.
        return false;
    }

}
