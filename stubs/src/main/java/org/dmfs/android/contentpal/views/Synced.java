// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.views;

import android.accounts.Account;
import android.net.Uri;

import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.tables.SyncUris;

/**
 * A {@link View} read as the sync adapter of an account; its table is written to as the sync adapter as well.
 */
public final class Synced<T> extends DelegatingView<T>
{
    private final Account account;


    public Synced(Account account, View<T> delegate)
    {
        super(delegate);
        this.account = account;
    }


    @Override
    protected Uri decorated(Uri uri)
    {
        return SyncUris.synced(uri, account);
    }


    @Override
    public Table<T> table()
    {
        return new org.dmfs.android.contentpal.tables.Synced<>(account, delegate().table());
    }
}
