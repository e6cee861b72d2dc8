package com.meltarix.davsync.syncservice;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.meltarix.davsync.davclient.DavHeaders;
import com.meltarix.davsync.davclient.okhttp.DefaultExecutor;
import com.meltarix.davsync.davclient.okhttp.PackageProduct;
import com.meltarix.portal.coms.rest.data.Contact;
import com.meltarix.portal.coms.rest.data.Contacts;
import com.meltarix.portal.k9ui.sync.contacts.communication.ComsServerCommunicator;
import com.meltarix.portal.k9ui.sync.contacts.platform.BatchOperation;
import com.meltarix.portal.k9ui.sync.contacts.platform.ContactManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.exceptions.UnexpectedStatusException;
import org.dmfs.httpessentials.executors.useragent.Branded;

import timber.log.Timber;

/**
 * Syncs the contacts of an account whose authority config has no OAuth2: the old COMS address book.
 * For such accounts the authenticator hands out the account's address book URI as its token. The
 * contacts are read page by page and added to or updated on the device; device contacts of the
 * account that the server no longer lists are deleted. The server's ETag of a complete read is kept
 * with the account, so an unchanged address book ("not modified") leaves the device as it is.
 */
final class LegacySyncAdapter
{
    private static final int PAGE_SIZE = 100;
    private static final int BATCH_SIZE = 50;
    private static final String KEY_ETAG_PREFIX = "legacy.coms.etag.";

    private final Context context;


    LegacySyncAdapter(Context context)
    {
        this.context = context;
    }


    void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult)
        throws IOException, ProtocolError, ProtocolException
    {
        AccountManager accountManager = AccountManager.get(context);
        String addressBookUri;
        try
        {
            addressBookUri = accountManager.blockingGetAuthToken(account, authority, true);
        }
        catch (OperationCanceledException | AuthenticatorException e)
        {
            Timber.e(e, "No address book for %s", account);
            syncResult.stats.numAuthExceptions++;
            return;
        }
        if (addressBookUri == null)
        {
            Timber.e("No address book for %s", account);
            syncResult.stats.numAuthExceptions++;
            return;
        }

        HttpRequestExecutor executor = new Branded(new DefaultExecutor(context), new PackageProduct("coms-sync"));
        ComsServerCommunicator communicator = new ComsServerCommunicator(addressBookUri, executor);
        ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        String etagKey = KEY_ETAG_PREFIX + authority;
        String storedEtag = accountManager.getUserData(account, etagKey);
        String newEtag = null;
        Set<String> remoteContactIds = new HashSet<>();
        int offset = 0;
        while (true)
        {
            // Only a complete read is compared with the last one, so the ETag goes with the first page.
            HttpResponse response = communicator.getAllContacts(offset, PAGE_SIZE, offset == 0 ? storedEtag : null);
            HttpStatus status = response.status();
            if (offset == 0 && HttpStatus.NOT_MODIFIED.equals(status))
            {
                Timber.i("Address book of %s not modified since the last sync", account);
                return;
            }
            if (!status.isSuccess())
            {
                throw new UnexpectedStatusException(status, "Reading the contacts failed");
            }
            if (offset == 0 && response.headers().contains(DavHeaders.ETAG))
            {
                newEtag = response.headers().header(DavHeaders.ETAG).value();
            }

            Contacts page;
            try (InputStream in = response.responseEntity().contentStream())
            {
                page = objectMapper.readValue(in, Contacts.class);
            }
            List<Contact> contacts = page == null ? null : page.getContact();
            if (contacts == null || contacts.isEmpty())
            {
                break;
            }
            ContactManager.syncContacts(context, account, page);
            for (Contact contact : contacts)
            {
                remoteContactIds.add(contact.getUri());
                syncResult.stats.numEntries++;
            }
            if (contacts.size() < PAGE_SIZE)
            {
                break;
            }
            offset += contacts.size();
        }

        deleteRemovedContacts(account, remoteContactIds, syncResult);
        accountManager.setUserData(account, etagKey, newEtag);
    }


    /**
     * Deletes the device contacts of the account whose source ids the server did not list.
     */
    private void deleteRemovedContacts(Account account, Set<String> remoteContactIds, SyncResult syncResult)
    {
        ContentResolver resolver = context.getContentResolver();
        BatchOperation batchOperation = new BatchOperation(resolver);
        for (String sourceId : ContactManager.getAllContactSourceIds(resolver, account))
        {
            if (remoteContactIds.contains(sourceId))
            {
                continue;
            }
            long rawContactId = ContactManager.lookupRawContact(resolver, account, sourceId);
            if (rawContactId != 0L)
            {
                ContactManager.deleteContact(rawContactId, batchOperation);
                syncResult.stats.numDeletes++;
            }
            if (batchOperation.size() >= BATCH_SIZE)
            {
                batchOperation.execute();
            }
        }
        batchOperation.execute();
    }
}
