package com.meltarix.davsync.syncservice;

import android.accounts.Account;
import android.content.Context;

/**
 * Removes the synced data of an account from a content provider.
 */
public interface Wiper
{
    void wipe(Context context, Account account);
}
