/*
 * Collects the calendar and owner entities handed in through putEntity and writes them to the
 * calendar row as one Put on the operations queue when commit runs. Event subtree editors are
 * wrapped so that, before their own commit, initialCommitProcedure commits the calendar row once;
 * after that it becomes a no-op. That ordering lets event operations follow the calendar row's
 * insert. The owner entity's accounts also serve as the predicate that tells event editors which
 * addresses belong to the user. All delete calls throw.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.rowdata.Owned;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.rowdata.Versioned;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.AndroidNewEventEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;
import com.meltarix.davsync.syncframework.defaults.FragileProcedure;
import com.meltarix.davsync.syncframework.defaults.OnCommitDecor;
import com.meltarix.davsync.syncframework.defaults.SubTreeEditorDecorator;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.Locale;

import org.dmfs.android.calendarpal.calendars.Accessible;
import org.dmfs.android.calendarpal.calendars.Colored;
import org.dmfs.android.calendarpal.calendars.Named;
import org.dmfs.android.calendarpal.calendars.Sourced;
import org.dmfs.android.calendarpal.calendars.Synced;
import org.dmfs.android.calendarpal.calendars.Visible;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.optional.decorators.MapCollapsed;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.predicate.elementary.Equals;

/**
 * A {@link TreeEditor} to edit a {@link Calendar}.
 * <p>
 * <p>
 * Class methods are not synchronized, the caller must ensure that only one thread edits a Calendar at a time.
 */
public final class NewCalendarEditor implements TreeEditor<Calendar>
{

    /**
     * Runs the initial commit of the calendar and then replaces itself with a no-op.
     */
    private FragileProcedure<String, EditorException> initialCommitProcedure = new FragileProcedure<String, EditorException>()
    {
        /**
         * Synchronized to prevent two concurrent Threads to run the procedure.
         *
         * @param input
         * @throws EditorException
         */
        @Override
        public synchronized void process(String input) throws EditorException
        {
            // A null version token leaves the Versioned column out, because commit wraps the token
            // in NullSafe. Commit never reads the callback, so null is harmless there.
            try
            {
                /*
                 * This will create the calendar row, subsequent operations will yield accordingly.
                 */
                commit(null, null);
            }
            catch (RemoteException | OperationApplicationException e)
            {
                // Throwing skips the reassignment below, so this procedure stays in place and a
                // later event commit tries the calendar commit again.
                throw new EditorException("unable to execute initial commit", e);
            }
            // Reached only after commit returned normally; from here on, reads of this field yield
            // an empty procedure.
            initialCommitProcedure = (x) ->
            {
            };
        }
    };

    /**
     * Absent until putEntity receives a calendar entity; while absent, commit writes no name,
     * access level or color.
     */
    private Optional<CalendarEntity> calendarEntity = Absent.absent();
    /**
     * Absent until putEntity receives an owner entity; while absent, no owner column is written
     * and the event editors' user-address predicate matches nothing.
     */
    private Optional<CalendarOwnerEntity> calendarOwnerEntity = Absent.absent();

    private final Id<Calendar> id;
    /**
     * Shared with every event editor, so the calendar Put and the event operations land in the
     * same queue.
     */
    private final OperationsQueue queue;
    private final SyncDecorator syncDecorator;
    /**
     * Target of the Put in commit; it is also passed to event editors so their rows can refer to
     * this calendar.
     */
    private final RowSnapshot<CalendarContract.Calendars> row;

    public NewCalendarEditor(final OperationsQueue queue, final SyncDecorator syncDecorator, final Id<Calendar> id,
                             final RowSnapshot<CalendarContract.Calendars> row)
    {
        this.queue = queue;
        this.syncDecorator = syncDecorator;
        this.id = id;
        this.row = row;
    }

    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("Newly synced calendars can't be deleted.");
    }

    @Override
    public <V> void deleteEntity(final Id<V> id)
    {
        throw new UnsupportedOperationException("Not supported yet");
    }

    @Override
    public void deleteEntity(final HashId hashId)
    {
        throw new UnsupportedOperationException("Not supported yet");
    }

    @Override
    public <V> void putEntity(final Entity<V> entity)
    {
        // Dispatch is by the id's type; putting a second entity of the same type replaces the
        // first, so only the latest one is committed.
        if (CalendarEntity.TYPE.equals(entity.id().type()))
        {
            calendarEntity = new Present<>((CalendarEntity) entity);
        }
        else if (CalendarOwnerEntity.TYPE.equals(entity.id().type()))
        {
            calendarOwnerEntity = new Present<>((CalendarOwnerEntity) entity);
        }
        else
        {
            // Any other entity type is rejected, so it cannot be dropped silently.
            throw new UnsupportedOperationException(String.format("Can't put entity with ID %s into Calendar", entity.id()));
        }
    }

    @Override
    public <V> TreeEditor<V> subtreeEditor(final Id<V> directoryId)
    {
        // Event is the only directory type, so every other id fails before any editor is created.
        if (!Event.TYPE.equals(directoryId.type()))
        {
            throw new IllegalArgumentException("Calendars only support Event directories.");
        }
        // The predicate is true when the address equals any account of the owner entity. It reads
        // calendarOwnerEntity when it runs, not when this editor is built, so owners put later
        // still count.
        return (TreeEditor<V>) new SubTreeEditorDecorator<>(
                //Wrap the editor and makes sure {@link #initialCommitProcedure} is invoked prior to the {@link #commit(String, OnCommitCallback)}
                //call on the wrapped editor.
                currentEditor -> new OnCommitDecor<>(initialCommitProcedure, currentEditor),
                new AndroidNewEventEditor(syncDecorator, row, queue, (Id) directoryId, owner -> new First<>(
                        new Joined<>(
                                new Mapped<>(CalendarOwnerEntity::ownerAccounts,
                                        new PresentValues<>(calendarOwnerEntity))),
                        new Equals<>(owner)).isPresent()));
    }

    /**
     *
     * @param versionToken
     *         The version token of the calendar.
     * @param callback
     *
     * @throws RemoteException
     * @throws OperationApplicationException
     */
    @Override
    public void commit(final String versionToken, final OnCommitCallback<Calendar> callback)
            throws RemoteException, OperationApplicationException
    {
        // Each commit enqueues a single Put that rewrites the whole row, fixed columns included.
        // For example, allowedReminders becomes "1,2", because METHOD_ALERT is 1 and METHOD_EMAIL
        // is 2. A writable calendar gets CAL_ACCESS_OWNER, otherwise CAL_ACCESS_READ. Color is set
        // only when a calendar entity is present and has a color, and Versioned only when
        // versionToken is non-null.
        queue.enqueue(new SingletonIterable<>(new Put<>(
                row,
                new Composite<CalendarContract.Calendars>(new Joined<RowData<CalendarContract.Calendars>>(
                        /*
                         * RowData
                         */
                        new Seq<RowData<CalendarContract.Calendars>>(
                                // sync adapter ID
                                new Sourced(id.toString()),

                                // synced calendar
                                new Synced(),

                                // supported reminder methods
                                new CharSequenceRowData("allowedReminders", String.format(Locale.ENGLISH, "%d,%d", CalendarContract.Reminders.METHOD_ALERT, CalendarContract.Reminders.METHOD_EMAIL)),

                                // maximum number of reminders
                                new CharSequenceRowData("maxReminders", String.valueOf(5)),

                                new Visible()
                        ),

                        /*
                         * PresentValues
                         */
                        new PresentValues<>(
                                // put owner account column only, if ownerAccount field is present. CalendarOwnerEntity->ownerAccounts
                                new org.dmfs.jems.optional.decorators.Mapped<>(Owned::new, calendarOwnerEntity),
                                new org.dmfs.jems.optional.decorators.Mapped<>(calEntity -> new Named(calEntity.name()), calendarEntity),
                                new org.dmfs.jems.optional.decorators.Mapped<>(calEntity -> new Accessible(calEntity.writable() ? CalendarContract.Calendars.CAL_ACCESS_OWNER : CalendarContract.Calendars.CAL_ACCESS_READ), calendarEntity)),

                        /*
                         * Maybe({PresentValue})
                         */
                        new PresentValues<>(
                                new MapCollapsed<>(calEntity -> new org.dmfs.jems.optional.decorators.Mapped<>(Colored::new, calEntity.color()), calendarEntity),
                                new org.dmfs.jems.optional.decorators.Mapped<>(Versioned::new, new NullSafe<>(versionToken)))))
        )));
    }
}
