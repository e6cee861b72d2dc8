/*
 * Plugs a CardDAV server into the sync framework as one side of an address book sync. On the first
 * prepare, while no address book URI is stored in the SyncState, it runs discovery: three PROPFIND
 * requests find the current user principal, the address book home set and an address book
 * collection. The results are stored in the state, and ungrouped contacts are made visible and the
 * account is marked syncable. Every prepare then builds a BasicCardDavBackend on the stored URI,
 * and directory, changeSet and commit all work through that backend, so prepare has to run before
 * them.
 */
package com.meltarix.davsync.syncservice.carddav;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.http.auth.OAuth2AuthStrategy;
import com.meltarix.davsync.davclient.http.auth.OAuth2CredentialsStore;
import com.meltarix.davsync.davclient.http.requests.PropFindRequest;
import com.meltarix.davsync.davclient.model.webdav.ArrayPropTypes;
import com.meltarix.davsync.davclient.model.webdav.BasicResourceType;
import com.meltarix.davsync.davclient.model.webdav.Depth;
import com.meltarix.davsync.davclient.model.webdav.MultistatusReader;
import com.meltarix.davsync.davclient.model.webdav.PropertyPropFind;
import com.meltarix.davsync.davclient.model.webdav.ResourceType;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.okhttp.DefaultExecutor;
import com.meltarix.davsync.davclient.okhttp.PackageProduct;
import com.meltarix.davsync.syncframework.carddav.addressbook.CardDavAddressBook;
import com.meltarix.davsync.syncframework.carddav.addressbook.CardDavAddressbookChangeSet;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.BasicCardDavBackend;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.CardDavBackend;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncservice.SyncAdapter;
import com.meltarix.davsync.syncservice.SyncSource;
import com.meltarix.davsync.syncservice.setup.AuthorityConfig;

import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.Set;

import org.dmfs.android.syncstate.SyncState;
import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.executors.authorizing.Authorizing;
import org.dmfs.httpessentials.executors.useragent.Branded;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.builder.ListObjectBuilder;
import org.dmfs.xmlobjects.builder.StringObjectBuilder;
import org.dmfs.xmlobjects.builder.UriObjectBuilder;

public final class CardDavSource implements SyncSource<Addressbook> {

    /**
     * Keys for values kept in the SyncState, each registered in SyncAdapter.XML_CONTEXT under the
     * "com.meltarix.syncstate" namespace; SYNC_TOKEN and the source-id keys are public because
     * ContactsContractSource clears SYNC_TOKEN.
     */
    public static final ElementDescriptor<String> SYNC_TOKEN;
    private static final ElementDescriptor<URI> PRINCIPAL_URI;
    public static final ElementDescriptor<String> SOURCE_ID;
    /**
     * List-valued key whose items are SOURCE_ID elements, built from SOURCE_ID in the static
     * block.
     */
    public static final ElementDescriptor<List<String>> SOURCE_IDS;
    private static final ElementDescriptor<URI> ADDRESSBOOK_HOME_URI;
    private static final ElementDescriptor<URI> ADDRESSBOOK_URI;
    private final Context context;
    private final Account account;

    static {
        SYNC_TOKEN = ElementDescriptor.register(QualifiedName.get("com.meltarix.syncstate", "synctoken"),
                StringObjectBuilder.INSTANCE, SyncAdapter.XML_CONTEXT);
        PRINCIPAL_URI = ElementDescriptor.register(QualifiedName.get("com.meltarix.syncstate", "principal"),
                UriObjectBuilder.INSTANCE, SyncAdapter.XML_CONTEXT);
        ADDRESSBOOK_HOME_URI = ElementDescriptor.register(
                QualifiedName.get("com.meltarix.syncstate", "addressbook-home"), UriObjectBuilder.INSTANCE,
                SyncAdapter.XML_CONTEXT);
        ADDRESSBOOK_URI = ElementDescriptor.register(QualifiedName.get("com.meltarix.syncstate", "addressbook"),
                UriObjectBuilder.INSTANCE, SyncAdapter.XML_CONTEXT);
        SOURCE_ID = ElementDescriptor.register(QualifiedName.get("com.meltarix.syncstate", "source-id"),
                StringObjectBuilder.INSTANCE, SyncAdapter.XML_CONTEXT);
        // Registered after SOURCE_ID because its ListObjectBuilder takes the SOURCE_ID descriptor,
        // which must already be assigned at this point.
        SOURCE_IDS = ElementDescriptor.register(QualifiedName.get("com.meltarix.syncstate", "source-ids"),
                new ListObjectBuilder(SOURCE_ID), SyncAdapter.XML_CONTEXT);
    }

    /**
     * Assigned anew on every prepare call and stays null until the first one, so commit, directory
     * and changeSet depend on prepare having run.
     */
    private CardDavBackend backend;
    private final HttpRequestExecutor requestExecutor;
    private final AuthorityConfig authorityConfig;

    public CardDavSource(Context context, AuthorityConfig authorityConfig, Account account) {
        this.context = context;
        this.account = account;
        this.authorityConfig = authorityConfig;

        // Requests go through DefaultExecutor, get the "carddav-sync" product added by Branded,
        // and are authorized by an OAuth2 strategy that reads this account's credentials from
        // AccountManager; discovery and the backend share this one executor.
        this.requestExecutor = new Authorizing(
                new Branded(new DefaultExecutor(context), new PackageProduct("carddav-sync")), new OAuth2AuthStrategy(
                new OAuth2CredentialsStore(AccountManager.get(context), account, authorityConfig)));
    }

    @Override
    public boolean prepare(Context context, SyncState syncState, Bundle extras, SyncResult syncResult)
            throws ProtocolException, ProtocolError, IOException {
        // A missing address book URI means discovery has not completed yet; store() persists the
        // discovered values so later syncs skip it, and if initialize throws, store() is not
        // reached and discovery runs again next time.
        if (syncState.get(ADDRESSBOOK_URI) == null) {

            initialize(syncState);
            syncState.store();
        }
        this.backend = new BasicCardDavBackend(requestExecutor, syncState.get(ADDRESSBOOK_URI));
        // Always true; failures are reported only through the declared exceptions.
        return true;
    }

    @Override
    public void commit() throws EditorException {
        backend.commit();
    }

    @Override
    public void cleanup(SyncState syncState) {
        // NoOp
    }

    @Override
    public Directory<Addressbook> directory(SyncState syncState) {
        return new CardDavAddressBook(backend);
    }

    @Override
    public ChangeSet<Addressbook> changeSet(Directory<Addressbook> directory, SyncState syncState) {
        // The change set is based on the directory's current version, read here once.
        return new CardDavAddressbookChangeSet(this.backend, directory, directory.version());
    }

    /**
     * Each step depends on the previous one: the principal URI locates the home set, and the home
     * set locates the address books, so the requests are made strictly in this order.
     */
    private void initialize(SyncState syncState) throws ProtocolException, ProtocolError, IOException {
        URI serverUri = authorityConfig.uri();

        // find principal
        MultistatusReader multistatusReader = requestExecutor.execute(serverUri,
                new PropFindRequest(new PropertyPropFind(new ArrayPropTypes(DavProperties.CURRENT_USER_PRINCIPAL)),
                        Depth.ZERO));
        // Only the first response is read; consumeReader drains the rest so this reader is fully
        // consumed before the next request is sent.
        Response response = multistatusReader.next();
        URI principalUri = response.propertyValue(DavProperties.CURRENT_USER_PRINCIPAL);
        syncState.set(PRINCIPAL_URI, principalUri);
        consumeReader(multistatusReader);
        // find home uri
        multistatusReader = requestExecutor.execute(response.href().resolve(principalUri),
                new PropFindRequest(new PropertyPropFind(new ArrayPropTypes(DavProperties.ADDRESSBOOK_HOME_SET)),
                        Depth.ZERO));
        response = multistatusReader.next();
        Set<URI> homeUris = response.propertyValue(DavProperties.ADDRESSBOOK_HOME_SET);
        // Only the first element the set's iterator yields is stored and queried, so with several
        // home sets the others are ignored.
        syncState.set(ADDRESSBOOK_HOME_URI, homeUris.iterator().next());
        consumeReader(multistatusReader);

        // find all addressbooks
        multistatusReader = requestExecutor.execute(response.href().resolve(homeUris.iterator().next()),
                new PropFindRequest(new PropertyPropFind(new ArrayPropTypes(DavProperties.RESOURCE_TYPE)), Depth.ONE));
        // Every response that is both a collection and a CardDAV addressbook overwrites
        // ADDRESSBOOK_URI, so the last match wins; if nothing matches, the key stays unset.
        while (multistatusReader.hasNext()) {
            Response addressbookResponse = multistatusReader.next();
            Set<ResourceType> resourceTypes = addressbookResponse.propertyValue(DavProperties.RESOURCE_TYPE);
            if (resourceTypes.contains(new BasicResourceType(QualifiedName.get("DAV:", "collection")))
                    && resourceTypes.contains(
                            new BasicResourceType(QualifiedName.get("urn:ietf:params:xml:ns:carddav", "addressbook")))) {

                // Stored exactly as the server returned it, without resolving it against another
                // URI.
                URI addressbookUri = addressbookResponse.href();
                syncState.set(ADDRESSBOOK_URI, addressbookUri);
            }
        }
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues settings = new ContentValues();
        // The Settings row turns UNGROUPED_VISIBLE on for this account, so contacts without a
        // group are shown; the CALLER_IS_SYNCADAPTER parameter marks the insert as a sync adapter
        // write.
        settings.put(ContactsContract.Settings.ACCOUNT_NAME, account.name);
        settings.put(ContactsContract.Settings.ACCOUNT_TYPE, account.type);
        settings.put(ContactsContract.Settings.UNGROUPED_VISIBLE, true);
        contentResolver.insert(ContactsContract.Settings.CONTENT_URI.buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                .build(), settings);

        // Marks the account syncable (1) for the configured authority once discovery has finished.
        ContentResolver.setIsSyncable(account, authorityConfig.authority(), 1);
    }

    /**
     * Reads and discards the remaining responses of a multistatus.
     */
    private static void consumeReader(MultistatusReader multistatusReader) {
        while (multistatusReader.hasNext()) {
            multistatusReader.next();
        }
    }
}
