package com.meltarix.portal.core.controller.rest;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.core.restmail.RESTPusher;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Keeps one pusher per account, which registers the account's folders for push on the mail server.
 */
public class PushManager {

    private static final Map<String, RESTPusher> PUSHERS = new HashMap<>();

    private final Preferences preferences;

    public PushManager(Preferences preferences) {
        this.preferences = preferences;
    }

    private RESTPusher getPusher(Account account) {
        synchronized (PUSHERS) {
            RESTPusher pusher = PUSHERS.get(account.getUuid());
            if (pusher == null) {
                pusher = new RESTPusher(account);
                PUSHERS.put(account.getUuid(), pusher);
            }
            return pusher;
        }
    }

    /**
     * Starts push for an account that is still known and uses push; forcing registers again even
     * when the registration has not expired.
     *
     * @return whether push runs for the account.
     */
    public boolean setupPushing(Account account, boolean forceRegistration) {
        if (preferences.getAccount(account.getUuid()) == null || !account.isUsingPush()) {
            Timber.d("No push for %s", account.getEmail());
            return false;
        }
        getPusher(account).start(forceRegistration);
        return true;
    }

    /**
     * Unregisters the account's folders on the server; the pusher stays for a later start.
     */
    public void stopPushing(Account account) {
        getPusher(account).stop();
    }

    /**
     * Ends push for an account that goes away.
     */
    public void removePusher(Account account) {
        RESTPusher pusher;
        synchronized (PUSHERS) {
            pusher = PUSHERS.remove(account.getUuid());
        }
        if (pusher != null) {
            pusher.stop();
        }
    }
}
