package com.meltarix.davsync.syncframework.defaults;

import android.accounts.Account;

import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.views.AccountScoped;
import org.dmfs.android.contentpal.views.DelegatingView;
import org.dmfs.android.contentpal.views.Synced;

/**
 * A {@link View} of the rows of an account, read and written as the sync adapter of that account.
 */
public final class AccountSynced<T> extends DelegatingView<T>
{
    public AccountSynced(Account account, View<T> delegate)
    {
        super(new Synced<>(account, new AccountScoped<>(account, delegate)));
    }


    @Override
    public Table<T> table()
    {
        return delegate().table();
    }
}
