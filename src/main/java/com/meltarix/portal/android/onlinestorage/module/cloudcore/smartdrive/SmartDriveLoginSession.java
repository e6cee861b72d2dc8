/*
 * Holds one account's SmartDrive login state: an AccessTokenProvider built from the Android
 * AccountManager, plus the PacExposer and ScopeResolver fetched from the mobile-context endpoint.
 * requestMobileContext() fills both through MobileContextProvider and bumps a version counter on
 * each success, and the getters and getRestFsScope() read them afterwards. Authentication
 * failures, whether from that request or passed to handleTokenInvalidException(), become
 * ForceLogoutEvents on the default EventBus, carrying the trimmed account name.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.event.ForceLogoutEvent;
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver;
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider;
import com.meltarix.portal.android.lib.requestflow.LoginSession;
import com.meltarix.portal.android.lib.requestflow.MobileContextProvider;
import com.meltarix.portal.android.lib.rest.PacExposer;

import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * A representation of a SmartDrive login session.
 * It also holds the user specific mobile context information.
 **/
public class SmartDriveLoginSession implements LoginSession {

    // error codes used for forced logout
    private static final int REASON_INVALID_AUTHENTIFICATION_ERRORCODE = 20;
    /**
     * Reason codes sent by handleTokenInvalidException: 21 when the message mentions a locked
     * account, 20 for any other invalid_grant message.
     */
    private static final int REASON_USER_LOCKED_ERRORCODE = 21;

    private final String mobileContextEndpoint;

    private final AccessTokenProvider accessTokenProvider;

    /**
     * Starts at 0 and grows only after a successful requestMobileContext(), so the first success
     * returns 1; a failed request leaves it unchanged.
     */
    private final AtomicInteger version = new AtomicInteger(0);
    private final String accountName;

    private final MobileContextProvider mobileContextProvider;

    /**
     * Handed out through getLock(); this class never synchronizes on it itself, so any locking
     * around requestMobileContext() is left to callers.
     */
    private final Object lock = new Object();

    private PacExposer pacExposer;
    private ScopeResolver scopeResolver;

    public SmartDriveLoginSession(Context applicationContext, Account account,
        String mobileContextEndpoint) {

        this.mobileContextEndpoint = mobileContextEndpoint;
        accessTokenProvider = new AccessTokenProvider(AccountManager.get(applicationContext), account);
        // Trimmed once here, so an account named " bob " appears as "bob" in every
        // ForceLogoutEvent.
        accountName = account.name.trim();

        mobileContextProvider = new MobileContextProvider(applicationContext, accessTokenProvider);
    }

    @Override
    public boolean isMobileContextAvailable() {
        return pacExposer != null && scopeResolver != null;
    }

    @Override
    public int getVersion() {
        return version.get();
    }

    @Override
    public Object getLock() {
        return lock;
    }

    @Override
    public int requestMobileContext() throws LoginException, RequestException {

        try {
            MobileContextProvider.MobileContextResponse mobileContextResponse = mobileContextProvider.requestMobileContext(
                mobileContextEndpoint);
            pacExposer = mobileContextResponse.getMobileContext();
            scopeResolver = mobileContextResponse.getScopeResolver();
        } catch (LoginException e) {
            // Only a LoginException with status 0 forces a logout, using the exception's own
            // reason; in every case it is rethrown, and pacExposer, scopeResolver and version keep
            // their previous values.
            if (e.getStatus() == 0) {
                EventBus.getDefault().post(new ForceLogoutEvent(accountName, e.getReason()));
            }
            throw e;
        }

        return version.incrementAndGet();
    }

    @Override
    public void handleTokenInvalidException(Exception e) {
        // If access token is invalid, the account should be logged out
        String message = e.getMessage();
        // Null messages and messages not starting with invalid_grant post nothing. Example:
        // "invalid_grant Perm.ACCOUNT_LOCKED" posts reason 21, while "invalid_grant expired" posts
        // reason 20.
        if (message != null && message.startsWith("invalid_grant")) {
            if (message.contains("Perm.ACCOUNT_LOCKED")) {
                EventBus.getDefault().post(new ForceLogoutEvent(accountName, REASON_USER_LOCKED_ERRORCODE));
            } else {
                EventBus.getDefault().post(new ForceLogoutEvent(accountName, REASON_INVALID_AUTHENTIFICATION_ERRORCODE));
            }
        }
    }

    public PacExposer getPacExposer() {
        return pacExposer;
    }

    public ScopeResolver getScopeResolver() {
        return scopeResolver;
    }

    public String getRestFsScope() {
        // Needs a successful requestMobileContext() first; before that both getters return null
        // and this line throws NullPointerException.
        return getScopeResolver().resolveScope(getPacExposer().getRestFSAtHint());
    }

    public AccessTokenProvider getAccessTokenProvider() {
        return accessTokenProvider;
    }

}
