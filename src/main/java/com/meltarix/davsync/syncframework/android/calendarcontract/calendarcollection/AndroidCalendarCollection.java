/*
 * Presents the calendars of one account in the Android calendar provider as a collection of
 * Calendar directories, and routes edits to them through a single editor per transactions() call.
 * Lookups query the provider's Calendars view through the sync decorator, filtered by the account.
 * For a single directory, the query also matches _SYNC_ID against the id's string form. Each
 * matching row becomes an AndroidCalendar. The collection holds no entities of its own, so entity
 * lookups find nothing, and membership tests and id iteration throw UnsupportedOperationException.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendarcollection;

import android.accounts.Account;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.AndroidCalendar;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.dmfs.android.calendarpal.views.Calendars;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.AccountEq;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.views.Sorted;
import org.dmfs.iterators.EmptyIterator;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.optional.decorators.Mapped;

/**
 * A CalendarCollection implementation based on the Android CalendarProvider and ContentPal
 *
 */
public final class AndroidCalendarCollection implements CalendarCollection
{
    /**
     * These are the columns loaded for every calendar row handed to AndroidCalendar; a column left
     * out here is not available from those snapshots.
     */
    private static final MultiProjection<CalendarContract.Calendars> CALENDAR_PROJECTION = new MultiProjection<>(CalendarContract.Calendars._SYNC_ID,
            CalendarContract.Calendars.NAME, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CalendarContract.Calendars._ID,
            CalendarContract.Calendars.CALENDAR_COLOR, CalendarContract.Calendars.OWNER_ACCOUNT, CalendarContract.Calendars.CAL_SYNC1,
            CalendarContract.Calendars.CAL_SYNC2);

    /**
     * Applied to every provider query here, and passed on to each AndroidCalendar and to the
     * editor created in transactions().
     */
    private final SyncDecorator syncDecorator;
    /**
     * Used only by the editor created in transactions(); the queries in this class do not go
     * through it.
     */
    private final OperationsQueue queue;
    /**
     * Limits every calendar query and the editor to this account's calendars.
     */
    private final Account account;


    public AndroidCalendarCollection(SyncDecorator syncDecorator, OperationsQueue queue, Account account)
    {
        this.syncDecorator = syncDecorator;
        this.queue = queue;
        this.account = account;
    }


    @Override
    public <V> boolean contains(Id<V> id)
    {
        throw new UnsupportedOperationException("contains is not implemented yet");
    }


    @Override
    public <V> Entity<V> entity(Id<V> id) throws NoSuchElementException
    {
        throw new NoSuchElementException("AndroidCalendarCollection maintains no entities.");
    }


    @Override
    public <V> Iterator<? extends Entity<V>> entities(Type<V> type)
    {
        return EmptyIterator.instance();
    }


    @Override
    public <V> Directory<V> directory(Id<V> id) throws NoSuchElementException
    {
        // Only Calendar ids name directories; any other type fails here, before the provider is
        // queried.
        if (!Calendar.TYPE.equals(id.type()))
        {
            throw new NoSuchElementException(String.format("No directory of type %s present", id.type()));
        }
        // Looks a calendar of this account up by its sync id matching the id's string form. If no
        // row matches, First is empty and value() throws, which matches the
        // declared NoSuchElementException.
        return (Directory<V>) new Mapped<>((RowSnapshot<CalendarContract.Calendars> r) -> new AndroidCalendar(syncDecorator, r),
                new First<>(new QueryRowSet<>(
                        syncDecorator.synced(Calendars::new),
                        CALENDAR_PROJECTION,
                        new AllOf<>(new AccountEq<>(account),
                                new EqArg<>(CalendarContract.Calendars._SYNC_ID, id.toString()))))).value();
    }


    @Override
    @SuppressWarnings("CheckReturnValue")
    public <V> Iterator<? extends Directory<V>> directories(final Type<V> type)
    {
        // Non-calendar types yield an empty iterator, whereas directory() throws for them.
        if (!Calendar.TYPE.equals(type))
        {
            return EmptyIterator.instance();
        }

        // Rows are sorted by _SYNC_ID and wrapped in Frozen before being mapped to AndroidCalendar
        // instances. The raw Iterator cast lets the AndroidCalendar iterator be returned as an
        // iterator of Directory<V>.
        return (Iterator) new org.dmfs.jems.iterable.decorators.Mapped<RowSnapshot<CalendarContract.Calendars>, AndroidCalendar>(
                (RowSnapshot<CalendarContract.Calendars> snapshot) -> new AndroidCalendar(syncDecorator, snapshot),
                new Frozen<>(new QueryRowSet<>(
                        new Sorted<>(CalendarContract.Calendars._SYNC_ID, syncDecorator.synced(Calendars::new)),
                        CALENDAR_PROJECTION,
                        new AccountEq<>(account))
                )).iterator();
    }


    @Override
    public Iterator<Transaction<CalendarCollection>> transactions(TreeTransformation<CalendarCollection> modifications)
    {
        // One editor is shared by all transactions from this call. A calendar created by an
        // earlier transaction is therefore remembered in the editor's pending new rows, and a
        // later transaction for the same id edits that pending row instead of adding another.
        AndroidCalendarCollectionEditor editor = new AndroidCalendarCollectionEditor(queue, account, syncDecorator);
        // Each tree operation becomes a Transaction that applies it to the shared editor only when
        // the transaction is run, so operations reach the editor in the order the transactions
        // run.
        return new org.dmfs.jems.iterator.decorators.Mapped<>(operation -> () -> operation.apply(editor), modifications);
    }


    @Override
    public Id<CalendarCollection> id()
    {
        return ID;
    }


    @Override
    public Iterator<Id<?>> iterator()
    {
        throw new UnsupportedOperationException("Iteration is not implemented yet");
    }


    @Override
    public String version()
    {
        // Always the same fixed string, so the version never changes with the provider's content.
        return "none";
    }
}
