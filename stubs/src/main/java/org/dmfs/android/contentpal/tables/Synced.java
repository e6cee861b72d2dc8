// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.tables;

import android.accounts.Account;
import android.net.Uri;

import org.dmfs.android.contentpal.Table;

/**
 * A {@link Table} written to as the sync adapter of an account: the changes don't mark rows dirty.
 */
public final class Synced<T> extends DelegatingTable<T>
{
    private final Account account;


    public Synced(Account account, Table<T> delegate)
    {
        super(delegate);
        this.account = account;
    }


    @Override
    protected Uri decorated(Uri uri)
    {
        return SyncUris.synced(uri, account);
    }
}
