/*
 * Records when the user enters an account and starts push for accounts that use it, reading and
 * saving accounts through Preferences and handing push setup to PushManager.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.types.AccountTypes;
import com.meltarix.portal.core.controller.rest.PushManager;

import dagger.Reusable;

import timber.log.Timber;

@Reusable
public class UserActionServiceHelper {
    private final PushManager pushManager;
    private final Preferences preferences;

    public UserActionServiceHelper(PushManager pushManager, Preferences preferences) {
        this.pushManager = pushManager;
        this.preferences = preferences;
    }

    protected Account getAccount(final String accountUid) {
        return preferences.getAccount(accountUid);
    }

    protected Account getAccount(final long accountId) {
        return preferences.getAccount(accountId);
    }

    public void accountEntered(final long accountId) {
        // DEFAULT_VALUE from PersistentCommandEnqueuer is treated as no account, so nothing is
        // updated.
        if (accountId == PersistentCommandEnqueuer.DEFAULT_VALUE) {
            return;
        }

        // Read once, so every account updated in the loop gets the same timestamp.
        final long now = System.currentTimeMillis();

        // -100 stands for all accounts at once
        if (accountId == AccountTypes.UNIFIED_ACCOUNT_ID) {
            for (Account acc : preferences.getAccounts()) {
                acc.setLastTimeUserEnteredAccount(now);
                // Each account is saved right after its timestamp changes.
                acc.save(preferences);
            }
        } else {
            Account account = getAccount(accountId);
            // An unknown id is ignored without logging.
            if (account != null) {
                account.setLastTimeUserEnteredAccount(now);
                account.save(preferences);
            }
        }
    }

    public void setupPushing(final long accountId) {
        Account account = preferences.getAccount(accountId);
        // Push is set up only for an existing account that uses push; a null account and a
        // non-push account both get the same warning.
        if (account != null && account.isUsingPush()) {
            pushManager.setupPushing(account, true);
        } else {
            Timber.w("setupPushing called on invalid account");
        }
    }
}
