/*
 * Runs a two-way sync for one account and authority. onPerformSync first fetches the authority's
 * configuration from a bound service and checks that the authority is syncable, permitted and
 * enabled. It then either hands off to LegacySyncAdapter or builds a dominant and a secondary
 * SyncSource from the two factories. Both sources share one XmlSyncState, which is loaded before
 * prepare and stored only if both passes and cleanup finish without an exception. Each pass
 * applies one side's ChangeSet to the other side's Directory and then commits both sources, and
 * failures are counted in SyncResult.stats.
 */
package com.meltarix.davsync.syncservice;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.core.content.ContextCompat;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.exceptions.PatchException;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncservice.setup.AuthorityConfig;
import com.meltarix.davsync.syncservice.utils.FutureAidlServiceConnection;
import com.meltarix.davsync.syncservice.utils.FutureServiceConnection;
import com.meltarix.davsync.syncservice.utils.Retrying;
import com.meltarix.davsync.syncservice.utils.XmlSyncState;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.TimeoutException;

import org.dmfs.android.syncstate.SyncState;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.xmlobjects.XmlContext;

import lombok.SneakyThrows;
import timber.log.Timber;

/**
 * SyncAdapter is an {@link AbstractThreadedSyncAdapter} that synchronises
 * items of type {@code T} using the given {@link SyncSource}s.<br>
 *
 * The changes of the dominant source are synced to the secondary source first,
 * afterwards the changes of the secondary source are synced to the dominant source.
 */
public final class SyncAdapter<T> extends AbstractThreadedSyncAdapter
{
    /**
     * Shared context in which sources register the ElementDescriptors for their sync-state entries
     * (CalDavSource does so); the XmlSyncState is loaded with this same context.
     */
    public static final XmlContext XML_CONTEXT = new XmlContext();
    /**
     * Builds the source whose changes go to the other side first; its ChangeSet is applied to the
     * secondary directory in the first pass.
     */
    private final SyncSourceFactory<T> dominantSourceFactory;
    private final SyncSourceFactory<T> secondarySourceFactory;


    /**
     * Each factory is called once per OAuth2 sync, so every sync gets fresh sources.
     */
    public SyncAdapter(Context context, SyncSourceFactory<T> dominantSourceFactory, SyncSourceFactory<T> secondarySourceFactory)
    {
        // autoInitialize is false, so initialisation requests are not answered by the base class
        // and also reach onPerformSync.
        super(context, false);
        this.dominantSourceFactory = dominantSourceFactory;
        this.secondarySourceFactory = secondarySourceFactory;
    }


    @SneakyThrows
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult)
    {
        // Starts as null only to satisfy definite assignment; every catch returns, so after the
        // try it holds the service's answer.
        AuthorityConfig authorityConfig = null;
        try
        {
            authorityConfig = authorityConfig(getContext(), account, authority);
        }
        catch (TimeoutException | RemoteException e)
        {
            // A parse exception counts as a hard error in SyncResult, so the framework does not
            // simply retry a failed config lookup.
            syncResult.stats.numParseExceptions++;
            submitHandledCrash(e);
            Timber.e(e, "Can't connect to AuthorityConfigService.");
            return;
        }
        catch (InterruptedException e)
        {
            // Restores the interrupt flag for the framework and counts an I/O exception, which
            // SyncResult treats as a soft, retryable error.
            Thread.currentThread().interrupt();
            syncResult.stats.numIoExceptions++;
            Timber.e(e, "Sync interrupted");
            return;
        }

        // expect this to be syncable
        if (!authorityConfig.syncable())
        {
            // if not, mark the authority as not syncable
            ContentResolver.setIsSyncable(account, authority, 0);
            // Setting syncable to 0 stops the system from asking for initialisation again before the
            // next sync of this account and authority.
            Timber.e("There appears to be no config for this authority.");
            return;
        }

        // check permissions
        if (!hasPermissions(getContext(), authorityConfig))
        {
            Timber.i("Insufficient permissions, not syncing.");
            // not enough permissions to sync, so let's give it a rest
            return;
        }

        // Returns when the authority is not syncable (0, or below 0 for unknown) or automatic sync
        // is off, so even a manual request does nothing while auto-sync is disabled.
        if (ContentResolver.getIsSyncable(account, authority) <= 0 || !ContentResolver.getSyncAutomatically(account, authority))
        {
            Timber.i("Sync was triggered but is not enabled for this account, why is that?");
            return;
        }

        try
        {
            Timber.v("Starting sync of Account %s , authority %s", account, authority);

            // If the authority does not support OAuth 2 we use the legacy sync adapter.
            if (!authorityConfig.supportsOAuth2())
            {
                Timber.i("Trying legacy sync adapter...");
                // The legacy adapter gets the same arguments and writes into the same SyncResult;
                // the return keeps the OAuth2 path from also running.
                new LegacySyncAdapter(getContext()).onPerformSync(account, extras, authority, provider, syncResult);
                return;
            }

            long start = System.currentTimeMillis();

            // Create the sources
            SyncSource<T> dominantSource = dominantSourceFactory.syncSource(getContext(), provider, authorityConfig, account);
            SyncSource<T> secondarySource = secondarySourceFactory.syncSource(getContext(), provider, authorityConfig, account);

            Timber.i("Creating XmlSyncState...");
            // The state is loaded before prepare so that sources can read values stored by earlier
            // syncs; CalDavSource, for example, looks up its calendar home here.
            SyncState syncState = new XmlSyncState(getContext(), account, authority);
            syncState.load(XML_CONTEXT);

            // The dominant source is prepared first; if it returns false the secondary is never
            // prepared, and no state is stored.
            if ((!dominantSource.prepare(getContext(), syncState, extras, syncResult))
                || (!secondarySource.prepare(getContext(), syncState, extras, syncResult)))
            {
                return;
            }

            // Open and initialise the directory and ChangeSet
            Directory<T> secondaryDirectory = secondarySource.directory(syncState);

            Timber.i("Performing sync...");
            // The dominant source's changes are computed against the secondary directory, and sync
            // writes them into that directory.
            ChangeSet<T> changeSet = dominantSource.changeSet(secondaryDirectory, syncState);
            sync(changeSet, secondaryDirectory);

            Timber.i("Committing secondary source...");
            // The side that was just written is committed first, then the dominant side, which may
            // have queued writes of its own.
            secondarySource.commit();

            Timber.i("Committing dominant source...");
            dominantSource.commit();

            Timber.i("Up-sync completed in %d millis.", System.currentTimeMillis() - start);

            // Create the dominant directory and use it as source
            Directory<T> dominantDirectory = dominantSource.directory(syncState);
            // Second pass in the opposite direction: the secondary source's changes against the
            // dominant directory, committed in the reverse order.
            changeSet = secondarySource.changeSet(dominantDirectory, syncState);
            sync(changeSet, dominantDirectory);

            Timber.i("Committing dominant source...");
            dominantSource.commit();

            Timber.i("Committing secondary source...");
            secondarySource.commit();

            // Cleanup runs only after both passes have been committed.
            dominantSource.cleanup(syncState);
            secondarySource.cleanup(syncState);

            // Store modifications and sync state.
            syncState.store();

            Timber.i("Full-Sync completed in %d millis.", System.currentTimeMillis() - start);
        }
        catch (IOException e)
        {
            Timber.e(e, "Protocol or network exception");
            syncResult.stats.numIoExceptions++;
            // Unlike ProtocolError and ProtocolException below, I/O failures are also handed to
            // submitHandledCrash.
            submitHandledCrash(e);
        }
        catch (ProtocolError | ProtocolException e)
        {
            Timber.e(e, "Protocol exception");
            syncResult.stats.numIoExceptions++;
        }
        catch (IllegalArgumentException | IllegalStateException e)
        {
            syncResult.stats.numParseExceptions++;
            submitHandledCrash(e);
            Timber.e(e, "Illegal state/argument Exception");
        }
        catch (RemoteException | OperationApplicationException | SQLiteException e)
        {
            syncResult.stats.numIoExceptions++;
            submitHandledCrash(e);
            Timber.e(e, "Error during a content provider transaction.");
        }
        catch (SecurityException e)
        {
            // This clause must come before the RuntimeException clause because SecurityException
            // is a subclass, and Java rejects a subclass catch placed after its superclass. The
            // same holds for the IllegalArgument, IllegalState and SQLite clauses above.
            syncResult.stats.numAuthExceptions++;
            Timber.e(e, "No permission to access contacts or calendars");
        }
        catch (RuntimeException | EditorException e)
        {
            syncResult.stats.numParseExceptions++;
            submitHandledCrash(e);
            Timber.e(e, "Could not complete sync");
        }
    }


    private void submitHandledCrash(Exception e)
    {
        Timber.e(e, "submitHandledCrash; currently does nothing");
    }


    /**
     * Sync the changes of the given {@link ChangeSet} and {@link Directory} on the {@link Directory}s data tree.
     */
    private void sync(ChangeSet<T> changeSet, Directory<T> directory) throws
        PatchException,
        RemoteException,
        ProtocolError,
        EditorException,
        IOException,
        OutOfSyncException,
        ProtocolException,
        OperationApplicationException
    {
        // The directory turns the change set's tree transformation into transactions, and each one
        // is committed as soon as it is produced. An exception from any commit ends the loop, and
        // later transactions stay uncommitted.
        Iterator<Transaction<T>> transactions = directory.transactions(changeSet.treeTransformation());
        while (transactions.hasNext())
        {
            transactions.next().commit();
        }
    }


    private AuthorityConfig authorityConfig(Context context, Account account, String authority) throws TimeoutException, InterruptedException, RemoteException
    {
        // setPackage limits the intent to this app's own package, so the config service is bound
        // within the app.
        Intent serviceIntent = new Intent("com.meltarix.action.AUTHORITY_CONFIG");
        serviceIntent.setPackage(context.getPackageName());

        FutureServiceConnection<AuthorityConfigService> futureConnection = new Retrying<>(3, new FutureAidlServiceConnection<>(context, serviceIntent, AuthorityConfigService.Stub::asInterface));
        try
        {
            // The TimeoutException and InterruptedException declared here are the ones handled at
            // the start of onPerformSync.
            AuthorityConfigService authorityConfigService = futureConnection.service(5000L);
            return authorityConfigService.authorityConfig(authority, account);
        }
        finally
        {
            // Disconnects in finally, so the binding is released even when the lookup throws; a
            // returned config was fetched before this runs.
            futureConnection.disconnect();
        }
    }


    private boolean hasPermissions(Context context, AuthorityConfig config)
    {
        // Every listed permission must be granted; the first missing one returns false, and an
        // empty list returns true.
        for (String permission : config.permissions())
        {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
            {
                return false;
            }
        }

        return true;
    }
}
