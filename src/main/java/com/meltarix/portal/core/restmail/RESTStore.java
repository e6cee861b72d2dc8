/*
 * Handles login and settings checks for one account against the REST mail backend. Both work by
 * requesting a PAC through the account's MailCommunicator and turning the library's login and
 * request exceptions into messaging exceptions or a false result. doLogin also keeps a persisted
 * last-login-failed flag on the Account that cuts short further attempts. After a successful login
 * it runs the additional service command. The injected context, preferences, communicator provider
 * and logout manager are set by the component inside the constructor, before
 * doAdditionalServiceCommand is created.
 */
package com.meltarix.portal.core.restmail;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.rest.PacExposer;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.commands.DoAdditionalServiceCommand;
import com.meltarix.portal.core.exception.AccountLockedException;
import com.meltarix.portal.core.exception.AuthenticationFailedException;
import com.meltarix.portal.core.exception.MessagingException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;

import timber.log.Timber;

public class RESTStore {

    public static final String SCHEME = "rest";

    public static final String FOLDERTYPE_SENT = "SENT";
    public static final String FOLDERTYPE_SPAM = "SPAM";
    public static final String FOLDERTYPE_ARCHIV = "ARCHIV";
    public static final String FOLDERTYPE_DRAFTS = "DRAFTS";
    public static final String FOLDERTYPE_TRASH = "TRASH";
    public static final String FOLDERTYPE_OUTBOX = "OUTBOX";
    public static final String FOLDERTYPE_INBOX = "INBOX";
    public static final String FOLDERTYPE_UNKNOWN = "SPAM_UNKNOWN";

    public static final int POLL_INTERVAL_FOR_PUSH_CAPABLE = 180;
    public static final int POLL_INTERVAL_DEFAULT_WITHOUT_PUSH = 30;

    private final DoAdditionalServiceCommand doAdditionalServiceCommand;
    private final Account account;

    Context applicationContext;
    Preferences preferences;
    MailCommunicatorProvider mailCommunicatorProvider;
    LogoutEventManager logoutEventManager;

    public RESTStore(Account account) {
        this.account = account;

        ComponentProvider.getApplicationComponent().inject(this);
        doAdditionalServiceCommand = new DoAdditionalServiceCommand(account);
    }

    /**
     * Reports every failure to get a non-null PAC as an exception. Login reason 21 becomes
     * AccountLockedException and any other login failure AuthenticationFailedException. An
     * unavailable account, a request error or a null PAC becomes MessagingException.
     */
    public void checkSettings() throws MessagingException {
        PacExposer pac;

        try {
            pac = getMailCommunicator(account.getUuid()).requestPAC();
        } catch (AccountUnavailableException e) {
            Timber.w(e, "Account seems to be not available");
            throw new MessagingException("Login failed during checkSettings because of exception", e);
        } catch (LoginException e) {
            Timber.e(e, "Error while checking settings");
            if (e.getReason() == 21) {
                throw new AccountLockedException();
            } else {
                throw new AuthenticationFailedException("invalid credentials");
            }
        } catch (RequestException e) {
            throw new MessagingException("Login failed during checkSettings because of exception", e);
        }

        if (pac == null) {
            throw new MessagingException("Login failed during checkSettings. PAC is null.");
        }
    }

    /**
     * Only checkSettings goes through this overridable hook. doLogin and getPac call the provider
     * directly, so overriding it does not change them.
     */
    protected MailCommunicator getMailCommunicator(String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }

    public boolean isLoginNeeded() {
        return getPac() == null;
    }

    public boolean doLogin() {
        boolean isLogin;

        // This branch runs only on the first doLogin for this account, because
        // shouldResetLastTimeLoginFail stores false after its first call. That one call clears a
        // failure flag left from before.
        if (shouldResetLastTimeLoginFail(account)) {
            account.setLastLoginFailed(false);
            account.save(preferences, true);
        }
        // While the flag is set no network request is made: the logout manager is told with code
        // 20 and the method returns false.
        if (account.isLastLoginFailed()) {
            Timber.w("Login Failed permanently -> doLogin() -> RestStore\u2026");
            logoutEventManager.onLogoutReceived(account.getLoginName(), 20);
            return false;
        }

        Timber.v("Login User: doLogin called...");
        String serviceId = account.getRestServiceId();
        // A missing login name falls back to the email and is saved before the host and service id
        // checks.
        if (account.getLoginName() == null) {
            account.setLoginName(account.getEmail());
            account.save(preferences, true);
        }

        if (account.getUasHost() == null) {
            Timber.e("uasServer == null, cannot create login logic");
            return false;
        }
        if (serviceId == null) {
            Timber.e("serviceId == null, cannot create login logic");
            return false;
        }
        Timber.d("RESTStore trying login");

        PacExposer pac;
        try {
            pac = mailCommunicatorProvider.getMailCommunicator(account.getUuid()).requestPAC();
        } catch (AccountUnavailableException e) {
            Timber.w(e, "Account seems to be not available");
            return false;
        } catch (LoginException e) {
            // Only status 0 with reason 20 persists the failure flag, which then stops every later
            // doLogin at the check above. Other login errors just return false and allow a retry.
            if (e.getStatus() == 0) {
                Timber.e(e, "The code is LOGGED_OUT");
                if (e.getReason() == 20) {
                    //update Account
                    account.setLastLoginFailed(true);
                    account.save(preferences, true);
                }
            } else {
                Timber.w(e, "Exception while trying to get PAC");
            }

            return false;
        } catch (RequestException e) {
            Timber.w(e, "A request exception");
            return false;
        }

        // Additional service calls run only after a non-null PAC. Their errors are logged in
        // doAdditionalServiceCalls and do not change the true result.
        isLogin = pac != null;

        if (isLogin) {
            doAdditionalServiceCalls();
        }
        return isLogin;
    }



    public void doAdditionalServiceCalls() {
        try {
            doAdditionalServiceCommand.doCommand();
        } catch (CommandException e) {
            Timber.e(e, "some error happened during executing additionalServiceCalls");
        }
    }


    /**
     * Builds a new RESTPushRegistrar on each call, which runs its injection again. It reports only
     * whether Play services are available, not whether a push token exists.
     */
    public boolean isPushCapable() {
        return new RESTPushRegistrar().isCloudMessagingSupportedByDevice();
    }

    /**
     * Returns null for every failure type, so callers such as isLoginNeeded cannot tell an
     * unavailable account from a rejected login.
     */
    protected PacExposer getPac() {
        try {
            return mailCommunicatorProvider.getMailCommunicator(account.getUuid()).requestPAC();
        } catch (AccountUnavailableException e) {
            Timber.w(e, "Was not able to get a mail communicator");
        } catch (LoginException e) {
            Timber.w(e, "Was not able to login");
        } catch (RequestException e) {
            Timber.w(e, "Geting context failed");
        }

        return null;
    }

    /**
     * The key defaults to true when absent, so this returns true exactly once per account UUID and
     * false afterwards, until that preference is removed.
     */
    private boolean shouldResetLastTimeLoginFail(Account account) {
        boolean firstTimeCalled = preferences.getPreferences()
                .getBoolean(account.getUuid()+ ".resetLastTimeLoginFail", true);
        if (firstTimeCalled) {
            SharedPreferences.Editor editor = preferences.getPreferences().edit();
            editor.putBoolean(account.getUuid()+ ".resetLastTimeLoginFail", false);
            editor.apply();
        }

        return firstTimeCalled;
    }
}
