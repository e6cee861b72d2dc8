/*
 * Turns a calendar resource found only on the CalDAV side into a tree transformation that creates
 * one instance for each VEvent it holds. The id is the source URI's path, and every operation
 * carries the same version. The calendar is not read until the transformation's iterator is first
 * queried.
 */
package com.meltarix.davsync.syncframework.caldav.events;

import biweekly.ICalendar;
import biweekly.component.VEvent;

import com.meltarix.davsync.syncframework.caldav.instances.VEventNewInstanceChangeSet;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncservice.utils.MappedSingle;

import java.net.URI;
import java.util.Iterator;

import org.dmfs.iterators.AbstractBaseIterator;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.elementary.Frozen;

/**
 * A ChangeSet for a new Event.
 */
public final class CalDavNewEventChangeSet implements ChangeSet<Event>
{

    private final URI source;
    private final Single<ICalendar> event;
    private final String version;
    private final Single<String> calendarOwner;


    public CalDavNewEventChangeSet(URI source, Single<ICalendar> event, String version, Single<String> calendarOwner)
    {
        this.source = source;
        this.event = event;
        this.version = version;
        this.calendarOwner = calendarOwner;
    }


    @Override
    public Id<Event> id()
    {
        // Only the path is kept, so scheme and host play no part in the id.
        return new StringId<>(Event.TYPE, source.getPath());
    }


    @Override
    public TreeTransformation<Event> treeTransformation()
    {
        // Each VEvent, master or exception, becomes its own ApplyChangeSetOperation, and the whole
        // calendar Single is passed along with it.
        return new TreeTransformation.DelegatingTreeTransformation<>(
                new Mapped<>(event
                        -> new ApplyChangeSetOperation<>(new VEventNewInstanceChangeSet(this.event, event, calendarOwner), version),
                        new LazyIterator<VEvent>(new MappedSingle<>(calendar -> calendar.getEvents().iterator(), event))));
    }

    /**
     * Little utility class to get an {@literal Iterator<T>} from a {@literal Single<Iterator<T>>}.
     */
    private final static class LazyIterator<T> extends AbstractBaseIterator<T>
    {

        private final Single<Iterator<T>> delegate;


        private LazyIterator(Single<Iterator<T>> delegate)
        {
            // Frozen holds on to the first iterator; a delegate that built a new iterator on each
            // value() call would restart at the first event every time, so hasNext would never
            // turn false for a non-empty calendar.
            this.delegate = new Frozen<>(delegate);
        }


        @Override
        public boolean hasNext()
        {
            // The first hasNext or next call is what triggers reading the calendar.
            return this.delegate.value().hasNext();
        }


        @Override
        public T next()
        {
            return this.delegate.value().next();
        }
    }
}
