/*
 * Edits the set of calendars belonging to one account in the Android calendar provider, handing
 * out per-calendar editors that share this editor's operations queue. For each calendar id,
 * subtreeEditor() decides whether the calendar already exists in the provider, was started as a
 * new row in this editor, or must be created. The map of pending new rows is the only state kept
 * between those calls. Deleting the whole collection and all entity operations are rejected, and
 * commit() only reports the collection id and version to the callback.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendarcollection;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.ExistingCalendarEditor;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.NewCalendarEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.HashMap;
import java.util.Map;

import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.rowsnapshots.VirtualRowSnapshot;
import org.dmfs.android.contentpal.views.AccountScoped;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.single.combined.Backed;

/**
 * An editor to add or remove calendars from the collection using an Android content provider.
 *
 */
public final class AndroidCalendarCollectionEditor implements TreeEditor<CalendarCollection>
{
    /**
     * The {@link OperationsQueue} for the editors in this editor tree.
     */
    private final OperationsQueue queue;

    /**
     * The {@link Account} the calendars belong to.
     */
    private final Account account;

    /**
     * The {@link SyncDecorator} to apply to the content provider.
     */
    private final SyncDecorator syncDecorator;

    /**
     * The rows of new calendars that haven't been committed yet.
     */
    private final Map<Id<?>, RowSnapshot<CalendarContract.Calendars>> newCalendarRows = new HashMap<>();


    public AndroidCalendarCollectionEditor(OperationsQueue queue, Account account, SyncDecorator syncDecorator)
    {
        this.queue = queue;
        this.account = account;
        this.syncDecorator = syncDecorator;
    }


    public Id<CalendarCollection> id()
    {
        // Always the shared CalendarCollection.ID, the same id AndroidCalendarCollection reports,
        // so commit() passes that id to its callback.
        return CalendarCollection.ID;
    }


    @Override
    public void delete()
    {
        // Only individual calendars are edited, through subtree editors; the collection itself
        // cannot be removed.
        throw new UnsupportedOperationException("Can't delete the entire calendar collection");
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        throw new UnsupportedOperationException("Calendar collections don't maintain entities");
    }


    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("Calendar collections don't maintain entities");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        throw new UnsupportedOperationException("Calendar collections don't maintain entities");
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> subtreeId)
    {
        // Checked before any lookup, so the casts to Id<Calendar> below hold for every id that
        // gets past this check.
        if (!Calendar.TYPE.equals(subtreeId.type()))
        {
            throw new IllegalArgumentException("Editing anything but calendars is not supported");
        }

        // Reusing the remembered virtual row means a second subtreeEditor() call for a calendar
        // created earlier in this editor edits the same pending row, instead of preparing a second
        // new calendar.
        if (newCalendarRows.containsKey(subtreeId))
        {
            return (TreeEditor<V>) new NewCalendarEditor(queue, syncDecorator, (Id<Calendar>) subtreeId, newCalendarRows.get(subtreeId));
        }

        // an existing calendar is edited in place, otherwise a new calendar row is prepared and remembered
        return new Backed<TreeEditor<V>>(new Mapped<RowSnapshot<CalendarContract.Calendars>, TreeEditor<V>>(
                (rs) -> (TreeEditor<V>) new ExistingCalendarEditor(queue, syncDecorator, rs),
                new First<>(new Frozen<>(new QueryRowSet<>(
                        syncDecorator.synced((ContentProviderClient client) -> new AccountScoped<CalendarContract.Calendars>(account, new org.dmfs.android.calendarpal.views.Calendars(client))),
                        new MultiProjection<>(), new EqArg<>(CalendarContract.Calendars._SYNC_ID, subtreeId.toString())))
                )), () ->
        {
            // No calendar of this account has the id's string form as its _SYNC_ID, so a virtual
            // row on the account-scoped Calendars table is prepared for the new calendar.
            final VirtualRowSnapshot<CalendarContract.Calendars> virtualRowSnapshot = new VirtualRowSnapshot<>(
                    syncDecorator.synced(new org.dmfs.android.contentpal.tables.AccountScoped<CalendarContract.Calendars>(account,
                            new org.dmfs.android.calendarpal.tables.Calendars()))
            );
            // Remembered so that later calls for this id take the branch above; entries stay in
            // the map for the editor's whole lifetime, including after commit().
            newCalendarRows.put(subtreeId, virtualRowSnapshot);
            return (TreeEditor<V>) new NewCalendarEditor(queue, syncDecorator, (Id<Calendar>) subtreeId, virtualRowSnapshot);

        }).value();
    }


    @Override
    public void commit(String version, OnCommitCallback<CalendarCollection> onCommitCallback)
            throws EditorException, RemoteException, OperationApplicationException
    {
        if (onCommitCallback != null)
        {
            // Only notifies the callback with the collection id and the given version; with a null
            // callback, commit() does nothing.
            onCommitCallback.onCommit(id(), version);
        }
    }

}
