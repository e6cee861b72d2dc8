/*
 * Enables sync on every authority handed to execute(): its operation resolves the lazy account,
 * logs the authority and account name, then calls updateSyncEnabled(account, true).
 */
package com.meltarix.portal.authorities;

import android.accounts.Account;
import android.content.Context;

import com.meltarix.portal.helper.Lazy;

import timber.log.Timber;

public final class EnableAuthorityAsyncTask extends AbstractAuthorityAsyncTask {

    public EnableAuthorityAsyncTask(final Context context, final Lazy<Account> account) {
        super(context, setup -> {
            Account localAccount = account.get();
            Timber.i("Enabling authority %s of account %s.", setup.authority(), localAccount.name);
            setup.updateSyncEnabled(localAccount, true);
        });
    }

}
