/*
 * Builds the id of one calendar event instance as the string uid@instance. The instance part is
 * the recurrence time in epoch millis, or master when there is none. The public constructors
 * derive this string from a plain id, a biweekly VEvent or a calendar provider row. A private
 * constructor wraps the string in a StringId of Instance.TYPE, and equality, hashing, hash id and
 * text all defer to that StringId.
 */
package com.meltarix.davsync.syncframework.defaults;

import android.provider.CalendarContract.Events;

import biweekly.component.VEvent;

import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;
import com.meltarix.davsync.syncservice.utils.MappedSingle;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.combined.Backed;

public final class InstanceId implements Id<Instance>
{
    private final Id<Instance> delegate;


    /**
     * Treats the given string as the uid of the master instance, e.g. abc becomes abc@master.
     */
    public InstanceId(String id)
    {
        this(() -> id + "@master");
    }


    public InstanceId(VEvent vEvent)
    {
        // Example: UID abc with a RECURRENCE-ID at 1000 ms gives abc@1000; without a RECURRENCE-ID
        // it gives abc@master.
        this(
                new MappedSingle<>(
                        instance -> vEvent.getUid().getValue() + "@" + instance,
                        new Backed<>(
                                new Mapped<>(
                                        recurrenceId -> Long.toString(recurrenceId.getValue().getTime()),
                                        new NullSafe<>(vEvent.getRecurrenceId()))
                                , "master")));
    }


    public InstanceId(RowSnapshot<Events> eventsRow)
    {
        // ORIGINAL_INSTANCE_TIME holds epoch millis in the calendar provider, so an exception row
        // yields the same string as the matching VEvent. A row without that value is the master.
        this(
                new MappedSingle<>(instance -> eventsRow.values().data(Events.UID_2445, value -> value).value()
                                + "@" + instance,
                        new Backed<>(
                                eventsRow.values().data(Events.ORIGINAL_INSTANCE_TIME, value -> value),
                                "master")));
    }


    private InstanceId(Single<String> id)
    {
        // The Single is evaluated here, so any failure to read the UID surfaces at construction
        // and not on later use.
        delegate = new StringId<>(Instance.TYPE, id.value());
    }


    @Override
    public Type<Instance> type()
    {
        return Instance.TYPE;
    }


    @Override
    public HashId hashId()
    {
        return delegate.hashId();
    }


    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        InstanceId that = (InstanceId) o;
        return delegate.equals(that.delegate);
    }


    @Override
    public int hashCode()
    {
        return delegate.hashCode();
    }


    @Override
    public String toString()
    {
        return delegate.toString();
    }
}
