/*
 * Wipes each authority handed to execute() for an account: its operation resolves the lazy
 * account, logs the authority and account name, then calls wipe on the setup.
 */
package com.meltarix.portal.authorities;

import android.accounts.Account;
import android.content.Context;

import com.meltarix.portal.helper.Lazy;

import timber.log.Timber;

public final class WipeAuthorityAsyncTask extends AbstractAuthorityAsyncTask {

    public WipeAuthorityAsyncTask(final Context context, final Lazy<Account> account) {
        super(context, setup -> {
            Account localAccount = account.get();
            Timber.i("Wiping authority %s of account %s.", setup.authority(), localAccount.name);
            setup.wipe(localAccount);
        });
    }
}
