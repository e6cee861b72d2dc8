/*
 * Exposes a CalDAV server as the calendar-collection side of a sync, using HTTP that is
 * OAuth2-authorised and branded with a user agent. On a prepare where no calendar home is stored
 * yet, it discovers the user's calendar home and mailto calendar user addresses by PROPFIND from
 * the current-user principal, and stores both in the SyncState. Every prepare then rebuilds the
 * backend rooted at the stored home. directory, changeSet and commit all use that backend, so
 * prepare has to run before them.
 */
package com.meltarix.davsync.syncservice.caldav;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.http.auth.OAuth2AuthStrategy;
import com.meltarix.davsync.davclient.http.auth.OAuth2CredentialsStore;
import com.meltarix.davsync.davclient.model.webdav.Depth;
import com.meltarix.davsync.davclient.okhttp.DefaultExecutor;
import com.meltarix.davsync.davclient.okhttp.PackageProduct;
import com.meltarix.davsync.syncframework.caldav.backend.CalDavBackend;
import com.meltarix.davsync.syncframework.caldav.backend.DavBackend;
import com.meltarix.davsync.syncframework.caldav.calendarcollection.CalDavCalendarCollection;
import com.meltarix.davsync.syncframework.caldav.calendarcollection.CalDavCalendarCollectionChangeSet;
import com.meltarix.davsync.syncframework.caldav.calendars.entities.CalDavCalendarOwnerEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.defaults.Required;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncservice.SyncAdapter;
import com.meltarix.davsync.syncservice.SyncSource;
import com.meltarix.davsync.syncservice.setup.AuthorityConfig;
import com.meltarix.davsync.syncservice.utils.PropertyMapped;

import java.io.IOException;
import java.net.URI;
import java.util.Set;
import java.util.ArrayList;
import java.util.List;

import org.dmfs.android.syncstate.SyncState;
import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.executors.authorizing.Authorizing;
import org.dmfs.httpessentials.executors.useragent.Branded;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.iterators.decorators.Serialized;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Distinct;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.optional.adapters.Collapsed;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.optional.adapters.Next;
import org.dmfs.jems.single.elementary.Collected;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.builder.ListObjectBuilder;
import org.dmfs.xmlobjects.builder.StringObjectBuilder;
import org.dmfs.xmlobjects.builder.UriObjectBuilder;

/**
 * A SyncSource that synchronises with a CalDav server as part of the sync framework.
 */
public final class CalDavSource implements SyncSource<CalendarCollection>
{
    /**
     * Registered in SyncAdapter.XML_CONTEXT, the context used to load the XmlSyncState, so the
     * stored home URI and the address list can be read back.
     */
    private static final ElementDescriptor<URI> CALENDAR_HOME_URI = ElementDescriptor.register(
            QualifiedName.get("com.meltarix.syncstate", "calendar-home"), UriObjectBuilder.INSTANCE, SyncAdapter.XML_CONTEXT);
    private static final ElementDescriptor<String> STRING_DESCRIPTOR = ElementDescriptor.register(
            QualifiedName.get("com.meltarix.syncstate", "uri"), StringObjectBuilder.INSTANCE, SyncAdapter.XML_CONTEXT);
    /**
     * Stored as a list of "uri" string elements described by STRING_DESCRIPTOR.
     */
    private static final ElementDescriptor<List<String>> CALENDAR_USER_ADDRESSES = ElementDescriptor.register(
            QualifiedName.get("com.meltarix.syncstate", "user-addresses"), new ListObjectBuilder<>(STRING_DESCRIPTOR), SyncAdapter.XML_CONTEXT);

    private final AuthorityConfig authorityConfig;
    private final HttpRequestExecutor requestExecutor;
    /**
     * Not final: the constructor's backend serves the discovery PROPFINDs, and prepare replaces it
     * with one rooted at the calendar home.
     */
    private DavBackend backend;


    public CalDavSource(Context context, AuthorityConfig authorityConfig, Account account)
    {
        this.authorityConfig = authorityConfig;
        // Requests carry the "caldav-sync" product via Branded and OAuth2 credentials for this
        // account from AccountManager via Authorizing.
        requestExecutor = new Authorizing(
            new Branded(new DefaultExecutor(context), new PackageProduct("caldav-sync")),
            new OAuth2AuthStrategy(new OAuth2CredentialsStore(AccountManager.get(context), account, authorityConfig)));
        backend = new CalDavBackend(requestExecutor, URI.create("/"));
    }


    @Override
    public boolean prepare(Context context, SyncState syncState, Bundle extras, SyncResult syncResult) throws IOException
    {
        // No stored home means discovery has not run yet. The state is stored at once so the
        // discovered values persist even if the sync fails later, because SyncAdapter stores state
        // only at the very end.
        if (syncState.get(CALENDAR_HOME_URI) == null)
        {
            initialize(syncState);
            syncState.store();
        }
        backend = new CalDavBackend(requestExecutor, authorityConfig.uri().resolve(syncState.get(CALENDAR_HOME_URI)));
        return true;
    }


    /**
     * PROPFINDs the server URI for the current-user principal, then PROPFINDs each principal
     * (resolved against the server URI) for its home set and user address set. The responses are
     * collected into one list because it is iterated twice, once for each value derived below.
     */
    private void initialize(SyncState syncState)
    {
        // the properties of all principals of the current user
        Iterable properties = (Iterable) new Collected<>(
            ArrayList::new,
            () -> new Serialized<>(
                new Mapped<>(
                    (URI uri) -> backend.rawPropfind(authorityConfig.uri().resolve(uri), Depth.ZERO, DavProperties.CALENDAR_HOME_SET, DavProperties.CALENDAR_USER_ADDRESS_SET),
                    new PropertyMapped<>(DavProperties.CURRENT_USER_PRINCIPAL, backend.rawPropfind(authorityConfig.uri(), Depth.ZERO, DavProperties.CURRENT_USER_PRINCIPAL)))))
            .value();

        // Next picks the first response that has a calendar-home-set, and First picks the first
        // URI in that set. If neither exists, the value is absent and Required raises the given
        // message.
        Collapsed calendarHomeSet = new Collapsed<>(
            new org.dmfs.jems.optional.decorators.Mapped<>((Set<URI> homeSet) -> new First<>(homeSet), new Next<>(new PropertyMapped<>(DavProperties.CALENDAR_HOME_SET, properties.iterator()))));

        URI uri = (URI) new Required<>(calendarHomeSet, "Unable to find CalendarHomeSet of given account").value();
        syncState.set(CALENDAR_HOME_URI, uri);

        List<String> calendarUserAddresses = (List) new Collected<>(
            ArrayList::new,
            new Distinct<>(
                new org.dmfs.jems.iterable.decorators.Mapped<>(
                    URI::getSchemeSpecificPart,
                    new Sieved<>(
                        (URI uri2) -> "mailto".equals(uri2.getScheme()),
                        new Joined<>(() -> new PropertyMapped<>(DavProperties.CALENDAR_USER_ADDRESS_SET, properties.iterator()))))))
        .value();
        syncState.set(CALENDAR_USER_ADDRESSES, calendarUserAddresses);
    }


    @Override
    public void commit()
    {
        // Sends the writes the backend has been holding for this source.
        backend.flush();
    }


    @Override
    public Directory<CalendarCollection> directory(SyncState syncState)
    {
        // The directory is built only from the backend; syncState is not used.
        return new CalDavCalendarCollection(backend);
    }


    @Override
    public ChangeSet<CalendarCollection> changeSet(Directory<CalendarCollection> dominantDirectory, SyncState syncState)
    {
        // The owner is identified by the stored calendar user addresses, which initialize wrote on
        // the first prepare.
        return new CalDavCalendarCollectionChangeSet(backend, dominantDirectory, new CalDavCalendarOwnerEntity(syncState.get(CALENDAR_USER_ADDRESSES)));
    }


    /**
     * Nothing needs cleaning up for this source.
     */
    @Override
    public void cleanup(SyncState syncState)
    {
    }

}
