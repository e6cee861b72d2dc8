/*
 * Root editor for the calendar collection. It rejects deleting itself and every entity operation.
 * It returns a CalDavCalendarEditor for each calendar id, and commit only flushes the backend.
 */
package com.meltarix.davsync.syncframework.caldav.calendarcollection;

import com.meltarix.davsync.syncframework.caldav.backend.DavBackend;
import com.meltarix.davsync.syncframework.caldav.calendars.CalDavCalendarEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

public final class CalDavCalendarCollectionEditor implements TreeEditor<CalendarCollection>
{

    /**
     * The one backend instance is also handed to every calendar editor made here.
     */
    private final DavBackend backend;


    public CalDavCalendarCollectionEditor(DavBackend backend)
    {
        this.backend = backend;
    }


    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("You can't delete the CalDAV calendar home");
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        throw new UnsupportedOperationException("A CalendarCollection doesn't maintain entities.");
    }


    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("A CalendarCollection doesn't maintain entities.");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        throw new UnsupportedOperationException("A CalendarCollection doesn't maintain entities.");
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        // The id is passed on without a type check; CalDavCalendarEditor checks the ids of its own
        // subtrees.
        return new CalDavCalendarEditor<>(backend, id);
    }


    @Override
    public void commit(String stateId, OnCommitCallback<CalendarCollection> onCommitCallback)
    {
        // stateId and onCommitCallback are not used; the only effect is the flush.
        backend.flush();
    }

}
