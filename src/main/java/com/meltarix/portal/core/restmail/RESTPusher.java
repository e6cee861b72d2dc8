/*
 * Registers or unregisters one account on the REST push server, skipping the call when
 * RESTPushRegistrar already records a valid registration. start and refresh both go through
 * needsToRegister, which requires a stored cloud token and a missing or expired registration for
 * the account. Only start can force registration regardless of that check. Successful server
 * commands update the registrar's flag for the account. Failures are only logged and leave the
 * state unchanged, so a later refresh tries again.
 */
package com.meltarix.portal.core.restmail;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand;

import timber.log.Timber;

public class RESTPusher {

    private final Account account;
    private final RESTPushRegistrar restPushRegistrar;

    public RESTPusher(Account account) {
        restPushRegistrar = new RESTPushRegistrar();
        this.account = account;
    }

    public synchronized void start(boolean forceAllProvidersToReRegister) {
        if (needsToRegister() || forceAllProvidersToReRegister) {
            Timber.d("Registering for REST push: %s", account.getEmail());
            registerFoldersForPush();
        } else {
            Timber.d("Skipping registration for REST push: %s", account.getEmail());
        }
    }

    public synchronized void refresh() {
        if (needsToRegister()) {
            Timber.d("Refreshing registration for REST push: %s", account.getEmail());
            registerFoldersForPush();
        } else {
            Timber.d("Skipping refresh for REST push: %s", account.getEmail());
        }
    }

    /**
     * False while no push token exists, so an account is never registered before the device has a
     * token.
     */
    private boolean needsToRegister() {
        return restPushRegistrar.isRegisteredForCloudMessaging()
                && !restPushRegistrar.isRegisteredForPush(account);
    }

    private void registerFoldersForPush() {
        try {
            RegisterPushCommand command = new RegisterPushCommand(account);
            boolean success = command.doCommand();

            // Only success writes the flag and a new seven-day expiry; a false result leaves the
            // stored state as it was.
            if (success) {
                restPushRegistrar.setRegisteredForPush(account, true);
            }
        } catch (Exception e) {
            Timber.e(e, "Exception during registration on push server");
        }
    }

    public void stop() {
        try {
            // Unregisters only while the stored registration is still unexpired; an expired one is
            // left untouched and never unregistered.
            if (restPushRegistrar.isRegisteredForPush(account)) {
                UnRegisterPushCommand command = new UnRegisterPushCommand(account);
                boolean success = command.doCommand();

                if (success) {
                    restPushRegistrar.setRegisteredForPush(account, false);
                }

            }
        } catch (Exception e) {
            Timber.e(e, "Exception during registration on push server");
        }
    }
}
