/*
 * Wraps contentpal views and tables in their Synced decorators, bound to one fixed account. For
 * views, the caller's function first builds the view from the stored provider client, and that
 * view is then wrapped.
 */
package com.meltarix.davsync.syncservice.utils;

import android.accounts.Account;
import android.content.ContentProviderClient;

import com.meltarix.davsync.syncframework.android.SyncDecorator;

import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.views.Synced;
import org.dmfs.jems.function.Function;

public final class AndroidSyncDecorator implements SyncDecorator
{
    private final Account account;
    private final ContentProviderClient providerClient;

    public AndroidSyncDecorator(Account account, ContentProviderClient providerClient)
    {
        this.account = account;
        this.providerClient = providerClient;
    }

    @Override
    public <Contract> View<Contract> synced(Function<ContentProviderClient, View<Contract>> view)
    {
        // The function receives the stored client, so the view always targets the same provider as
        // this decorator.
        return new Synced<>(account, view.value(providerClient));
    }

    @Override
    public <Contract> Table<Contract> synced(Table<Contract> table)
    {
        // Fully qualified because the views variant of Synced is imported under the same simple
        // name.
        return new org.dmfs.android.contentpal.tables.Synced<>(account, table);
    }
}
