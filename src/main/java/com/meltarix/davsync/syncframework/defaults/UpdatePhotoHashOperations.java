package com.meltarix.davsync.syncframework.defaults;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.provider.ContactsContract;

import org.dmfs.android.contactspal.views.Data;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stores the {@link PhotoHash} in the SYNC3 column of each photo row of the account whose stored hash is out of date.
 */
public final class UpdatePhotoHashOperations implements Iterable<Operation<ContactsContract.Data>>
{
    private final ContentProviderClient client;
    private final Account account;


    public UpdatePhotoHashOperations(ContentProviderClient client, Account account)
    {
        this.client = client;
        this.account = account;
    }


    @Override
    public Iterator<Operation<ContactsContract.Data>> iterator()
    {
        List<Operation<ContactsContract.Data>> result = new ArrayList<>();
        for (RowSnapshot<ContactsContract.Data> row : new QueryRowSet<>(new AccountSynced<>(account, new Data(client)),
                new MultiProjection<>(ContactsContract.Data._ID, ContactsContract.CommonDataKinds.Photo.PHOTO, ContactsContract.Data.SYNC3),
                new AllOf<>(new EqArg<>(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE))))
        {
            String hash = new PhotoHash(row.values()).toString();
            if (!TextUtils.equals(hash, row.values().data(ContactsContract.Data.SYNC3, value -> value).isPresent()
                    ? row.values().data(ContactsContract.Data.SYNC3, value -> value).value() : null))
            {
                result.add(new Put<>(row, new CharSequenceRowData<>(ContactsContract.Data.SYNC3, hash)));
            }
        }
        return result.iterator();
    }
}
