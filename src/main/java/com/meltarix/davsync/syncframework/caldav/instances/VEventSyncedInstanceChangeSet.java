/*
 * Describes an event instance that already exists on both sides as a tree transformation
 * containing only what differs. Each entity built from the VEvent is paired with the opposite
 * directory through Updated, and the values that come out present become put operations. These are
 * followed by change sets that compare the event's alarms and attendees with the opposite side's
 * alarm and attendee subdirectories. Unlike the new-instance change set, it puts no metadata
 * entity.
 */
package com.meltarix.davsync.syncframework.caldav.instances;

import biweekly.ICalendar;
import biweekly.component.VEvent;

import com.meltarix.davsync.syncframework.caldav.alarms.VAlarmSyncedChangeSet;
import com.meltarix.davsync.syncframework.caldav.attendees.AttendeesSyncedChangeSet;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventClassificationData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventFreeBusyData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventInstantData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventLocationData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventSchedulingData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventStatusData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventSubjectData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.ClassificationData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.FreeBusyData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.LocationData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.SchedulingData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.StatusData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.SubjectData;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.defaults.Updated;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.iterators.decorators.Serialized;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.iterator.elementary.Seq;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.Single;

/**
 * A {@link ChangeSet} for a {@link Instance} that exists locally and remote already.
 */
public final class VEventSyncedInstanceChangeSet implements ChangeSet<Instance>
{
    private final Single<ICalendar> parentEvent;
    private final VEvent instance;
    /**
     * The counterpart of this instance on the other side; every entity is checked against it, and
     * its Alarms and Attendees subdirectories are handed to the nested change sets.
     */
    private final Directory<Instance> opposite;
    private final Single<String> calendarOwner;

    public VEventSyncedInstanceChangeSet(final Single<ICalendar> parentEvent, final VEvent instance, final Directory<Instance> opposite, final Single<String> calendarOwner)
    {
        this.parentEvent = parentEvent;
        this.instance = instance;
        this.opposite = opposite;
        this.calendarOwner = calendarOwner;
    }

    @Override
    public Id<Instance> id()
    {
        // Derived from the VEvent in the same way as in the new-instance change set.
        return new InstanceId(instance);
    }

    /**
     * All arguments, including parentEvent.value() for the timezone and the opposite's
     * subdirectories, are evaluated when this method is called, not when the transformation is
     * applied. The timezone info is wrapped in NullSafe because it may be null.
     */
    @Override
    public TreeTransformation<Instance> treeTransformation()
    {
        // Serialized joins two iterators into one sequence of operations: the entity puts first,
        // then the alarm change set, then the attendee change set. PresentValues skips every
        // Updated result that is absent, and each remaining entity is mapped to a
        // PutEntityOperation, so if all seven are absent only the two change sets remain. Both
        // nested change sets get the opposite's matching subdirectory to compare against.
        return new TreeTransformation.DelegatingTreeTransformation<>(
            new Serialized<>(
                new Mapped<>(PutEntityOperation::new, new PresentValues<>(
                    new Updated<>(InstantData.TYPE, opposite, new VEventInstantData(new NullSafe<>(parentEvent.value().getTimezoneInfo()), this.instance)),
                    new Updated<>(SubjectData.TYPE, opposite, new VEventSubjectData(this.instance)),
                    new Updated<>(LocationData.TYPE, opposite, new VEventLocationData(this.instance)),
                    new Updated<>(StatusData.TYPE, opposite, new VEventStatusData(this.instance)),
                    new Updated<>(FreeBusyData.TYPE, opposite, new VEventFreeBusyData(this.instance)),
                    new Updated<>(ClassificationData.TYPE, opposite, new VEventClassificationData(this.instance)),
                    new Updated<>(SchedulingData.TYPE, opposite, new VEventSchedulingData(this.instance, calendarOwner))
                ).iterator()),
                new Seq<>(
                    new ApplyChangeSetOperation(new VAlarmSyncedChangeSet(
                        this.instance.getAlarms(),
                        this.opposite.directory(Alarms.ID),
                        new VEventInstantData(new NullSafe<>(parentEvent.value().getTimezoneInfo()), this.instance)
                    ), "n/a"),
                    new ApplyChangeSetOperation(new AttendeesSyncedChangeSet(this.instance.getAttendees(), this.opposite.directory(Attendees.ID)), "n/a")
                )
            )
        );
    }
}
