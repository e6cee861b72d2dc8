/*
 * Describes a newly found event instance as a tree transformation that an editor replays. The
 * transformation first puts the instant, metadata, subject, location, classification, free/busy,
 * status and scheduling entities, all read from the given VEvent. It then applies new-item change
 * sets for the event's alarms and attendees. The instance id is derived from the VEvent itself.
 */
package com.meltarix.davsync.syncframework.caldav.instances;

import biweekly.ICalendar;
import biweekly.component.VEvent;

import com.meltarix.davsync.syncframework.caldav.alarms.VAlarmNewChangeSet;
import com.meltarix.davsync.syncframework.caldav.attendees.AttendeesNewChangeSet;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventClassificationData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventFreeBusyData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventInstantData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventLocationData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventMetaData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventSchedulingData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventStatusData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventSubjectData;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.Single;

/**
 * A {@link ChangeSet} for a new {@link Instance}.
 */
public final class VEventNewInstanceChangeSet implements ChangeSet<Instance>
{
    /**
     * Supplies the calendar that holds the instance; only its timezone info is read from it, for
     * the instant and metadata entities and for the alarm change set.
     */
    private final Single<ICalendar> parentEvent;
    private final VEvent instance;
    private final Single<String> calendarOwner;

    public VEventNewInstanceChangeSet(final Single<ICalendar> parentEvent, final VEvent instance, final Single<String> calendarOwner)
    {
        this.parentEvent = parentEvent;
        this.instance = instance;
        this.calendarOwner = calendarOwner;
    }

    @Override
    public Id<Instance> id()
    {
        return new InstanceId(instance);
    }

    @Override
    public TreeTransformation<Instance> treeTransformation()
    {
        // The change-set arguments after the lambda are built when treeTransformation() is called,
        // so parentEvent.value() is read right then for the alarm change set. Inside the lambda it
        // is read only when an editor runs it. The alarm change set receives the event's alarms
        // together with its instant data.
        return new TreeTransformation.DelegatingTreeTransformation<>(
            editor -> {
                // getTimezoneInfo() may return null, so it is wrapped in NullSafe;
                // parentEvent.value() is read anew for each of these two entities.
                editor.putEntity(new VEventInstantData(new NullSafe<>(parentEvent.value().getTimezoneInfo()), this.instance));
                editor.putEntity(new VEventMetaData(new NullSafe<>(parentEvent.value().getTimezoneInfo()), this.instance));
                editor.putEntity(new VEventSubjectData(instance));
                editor.putEntity(new VEventLocationData(instance));
                editor.putEntity(new VEventClassificationData(instance));
                editor.putEntity(new VEventFreeBusyData(instance));
                editor.putEntity(new VEventStatusData(instance));
                // The calendar owner stays a Single here, so it is read only if the scheduling
                // entity asks for it.
                editor.putEntity(new VEventSchedulingData(instance, calendarOwner));
            },
            new ApplyChangeSetOperation(new VAlarmNewChangeSet(this.instance.getAlarms(), new VEventInstantData(new NullSafe<>(parentEvent.value().getTimezoneInfo()), this.instance)), "n/a"),
            new ApplyChangeSetOperation(new AttendeesNewChangeSet(this.instance.getAttendees()), "n/a")
        );
    }
}
