/*
 * Reconciles an event that exists on both sides by diffing the instances already in the opposite
 * tree against the VEvents of the server calendar. Each difference becomes one tree operation. A
 * pair present on both sides becomes a synced instance change set, an instance found only in the
 * opposite tree is deleted, and a VEvent with no counterpart becomes a new instance. The id is the
 * source URI's path, and all operations carry the same version.
 */
package com.meltarix.davsync.syncframework.caldav.events;

import com.meltarix.davsync.syncframework.model.TreeOperation;
import biweekly.ICalendar;
import biweekly.component.VEvent;

import com.meltarix.davsync.syncframework.caldav.instances.VEventNewInstanceChangeSet;
import com.meltarix.davsync.syncframework.caldav.instances.VEventSyncedInstanceChangeSet;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.CompareBy;
import com.meltarix.davsync.syncframework.defaults.DeleteSubDirectoryOperation;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import java.net.URI;

import org.dmfs.iterators.decorators.Serialized;
import org.dmfs.jems.comparator.decorators.By;
import org.dmfs.jems.function.elementary.DiffMap;
import org.dmfs.jems.iterable.composite.Diff;
import org.dmfs.jems.iterable.decorators.Sorted;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.combined.Backed;

/**
 * A ChangeSet for a synced Event.
 */
public final class CalDavSyncedEventChangeSet implements ChangeSet<Event>
{

    private final URI source;
    private final Single<ICalendar> event;
    private final String version;
    /**
     * The already synced tree for this event; its Instance directories are what the server VEvents
     * are compared against.
     */
    private final Directory<Event> opposite;
    /**
     * Passed unchanged to every instance change set, synced or new.
     */
    private final Single<String> calendarOwner;


    public CalDavSyncedEventChangeSet(URI source, Single<ICalendar> event, String version, Directory<Event> opposite, Single<String> calendarOwner)
    {
        this.source = source;
        this.event = event;
        this.version = version;
        this.opposite = opposite;
        this.calendarOwner = calendarOwner;
    }


    @Override
    public Id<Event> id()
    {
        // Built from the path exactly as in CalDavNewEventChangeSet.
        return new StringId<>(Event.TYPE, source.getPath());
    }


    @Override
    public TreeTransformation<Event> treeTransformation()
    {
        // The left side is the opposite tree's instance directories, and the right side is the
        // server VEvents sorted by recurrence id time. A missing RECURRENCE-ID counts as
        // Long.MIN_VALUE, so the master sorts before any exception, which then follow in time
        // order. An entry matches when the directory id string equals the InstanceId string of the
        // VEvent. DiffMap's three functions handle, in order, matched pairs, left-only directories
        // and right-only VEvents.
        return new TreeTransformation.DelegatingTreeTransformation<>(new Serialized<>(
                new Mapped<>(
                        new DiffMap<Directory<Instance>, VEvent, TreeOperation<Event>>(
                                (
                                    instance,
                                    event) -> new ApplyChangeSetOperation<>(new VEventSyncedInstanceChangeSet(this.event, event, instance, calendarOwner), version),
                                    instance -> new DeleteSubDirectoryOperation<>(instance.id()),
                                    event -> new ApplyChangeSetOperation<>(new VEventNewInstanceChangeSet(this.event, event, calendarOwner), version)
                        ),
                        new Diff<>(
                                () -> opposite.directories(Instance.TYPE),
                                // always push master before exceptions into the stack:
                                () -> new Sorted<>(
                                        new By<VEvent>(
                                                event -> new Backed<>(new org.dmfs.jems.optional.decorators.Mapped<>(
                                                        recurrenceId -> recurrenceId.getValue().getTime(),
                                                        new NullSafe<>(event.getRecurrenceId())),
                                                        Long.MIN_VALUE).value()),
                                        this.event.value().getEvents()).iterator(),
                                new CompareBy<>(
                                        instance -> instance.id().toString(),
                                        event -> new InstanceId(event).toString()))
                        .iterator()
                )
        ));
    }
}
