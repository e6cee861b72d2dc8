/*
 * Brings each stored account's push subscription in line with its setting. Accounts using push are
 * set up through the injected PushManager and the others are unsubscribed. When no account ends up
 * push capable, all push registration states are cleared.
 */
package com.meltarix.portal.push;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.injection.ComponentProvider;

import javax.inject.Inject;

import timber.log.Timber;

public class PushController {
    private final RESTPushRegistrar restPushRegistrar =  new RESTPushRegistrar();

    @Inject
    PushManager pushManager;

    public PushController() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    public void setupPushers(boolean forceRegistration) {
        boolean atLeastOneAccountPushCapable = false;
        Account[] allAccounts = ComponentProvider.getApplicationComponent().getPreferences().getAccounts();
        for (Account account : allAccounts) {
            Timber.i("Setting up pushers for account %s", account.getEmail());
            if (account.isUsingPush()) {
                boolean isAccountPushCapable = pushManager
                        .setupPushing(account, forceRegistration);
                // The results are ORed, so a single capable account keeps the registration states;
                // forceRegistration is passed unchanged to every setup call.
                atLeastOneAccountPushCapable |= isAccountPushCapable;

                Timber.i("PUSH Setup for %s", account.getEmail());
            } else {
                Timber.i("Push is disabled, remove subscription on the server: %s", account.getEmail());
                pushManager.stopPushing(account);
            }
        }

        // Also true when there are no accounts or every account has push disabled, because the
        // flag then never leaves false.
        if (!atLeastOneAccountPushCapable) {
            Timber.e("No setup Account is push capable");
            restPushRegistrar.clearAllPushRegistrationStates();
        }
    }
}
