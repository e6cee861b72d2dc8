package com.meltarix.davsync.syncframework.android;

import android.content.ContentProviderClient;

import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.jems.function.Function;

/**
 * Turns views and tables of a content provider into ones read and written as the sync adapter of the synced account.
 */
public interface SyncDecorator
{
    <Contract> View<Contract> synced(Function<ContentProviderClient, View<Contract>> view);

    <Contract> Table<Contract> synced(Table<Contract> table);
}
