package com.meltarix.davsync.syncframework.caldav.calendarcollection;

import com.meltarix.davsync.syncframework.caldav.backend.DavBackend;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.dmfs.iterators.EmptyIterator;
import org.dmfs.jems.iterator.decorators.Mapped;

/**
 * The calendar home as a tree node. It holds no entities or directories of its own; its calendars
 * are changed only through transactions().
 */
public final class CalDavCalendarCollection implements CalendarCollection
{
    private final DavBackend backend;


    public CalDavCalendarCollection(DavBackend backend)
    {
        this.backend = backend;
    }


    @Override
    public <V> boolean contains(Id<V> id)
    {
        throw new UnsupportedOperationException("Operation not supported yet");
    }


    @Override
    public <V> Entity<V> entity(Id<V> id) throws NoSuchElementException
    {
        throw new NoSuchElementException("Calendar Home maintains no entities.");
    }


    /**
     * Returns all entities of the given {@link Type}. This method is lazy similar to {@link Iterator} but might throw
     * an exception when it's not possible to retrieve an entity.
     *
     * @param type
     *         The {@link Type} of the entities.
     *
     * @return an {@link Iterator} of entities.
     */
    @Override
    public <V> Iterator<? extends Entity<V>> entities(Type<V> type)
    {
        return EmptyIterator.instance();
    }


    @Override
    public <V> Directory<V> directory(Id<V> id) throws NoSuchElementException
    {
        throw new UnsupportedOperationException("Operation not supported yet");
    }


    /**
     * Returns all {@link Directory}s of the given {@link Type}. This method is lazy similar to {@link Iterator} but
     * might throw an exception when it's not possible to retrieve a {@link Directory}.
     *
     * @param type
     *         The {@link Type} of the {@link Directory}s.
     *
     * @return an {@link Iterator} of {@link Directory}s.
     */
    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        return EmptyIterator.instance();
    }


    @Override
    public Iterator<Transaction<CalendarCollection>> transactions(TreeTransformation<CalendarCollection> transaction)
    {
        // A single editor is shared by every transaction from this call, so all of them write
        // through the same backend.
        CalDavCalendarCollectionEditor calDavCalendarCollectionEditor = new CalDavCalendarCollectionEditor(backend);

        // Each operation is wrapped lazily. Nothing touches the backend until a transaction is
        // run, and transactions follow the order of the given transformation.
        return new Mapped<>(operation -> () -> operation.apply(calDavCalendarCollectionEditor), transaction);
    }


    @Override
    public Id<CalendarCollection> id()
    {
        // This is the same constant the calendar collection change set returns from id().
        return ID;
    }


    @Override
    public Iterator<Id<?>> iterator()
    {
        return EmptyIterator.instance();
    }


    @Override
    public String version()
    {
        // A fixed version, because the home itself carries no server state to compare.
        return "";
    }

}
