package com.meltarix.portal.testing;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.meltarix.portal.authentication.authenticator.Authenticator;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * The device's AccountManager as far as the app's accounts need it: a token that is not cached is asked from the
 * app's own authenticator (the one its AuthenticationService binds, as the system service does), and cached.
 * Robolectric's AccountManager only hands out tokens set beforehand. Use with
 * {@code @Config(shadows = [SystemAccountManager::class])}.
 */
@Implements(AccountManager.class)
public class SystemAccountManager extends ShadowAccountManager {

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options,
            boolean notifyAuthFailure, AccountManagerCallback<Bundle> callback, Handler handler) {
        return future(account, authTokenType, options);
    }

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options,
            Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        return future(account, authTokenType, options);
    }

    @Implementation
    @Override
    protected String blockingGetAuthToken(Account account, String authTokenType, boolean notifyAuthFailure) {
        try {
            return result(account, authTokenType, null).getString(AccountManager.KEY_AUTHTOKEN);
        } catch (AuthenticatorException | IOException e) {
            // the device's AccountManager throws these (checked) exceptions here
            throw SystemAccountManager.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }

    private Bundle result(Account account, String authTokenType, Bundle options) throws AuthenticatorException, IOException {
        String cached = peekAuthToken(account, authTokenType);
        if (cached != null) {
            Bundle bundle = new Bundle();
            bundle.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            bundle.putString(AccountManager.KEY_AUTHTOKEN, cached);
            return bundle;
        }
        Bundle bundle = new Authenticator(RuntimeEnvironment.getApplication())
                .getAuthToken(null, account, authTokenType, options == null ? new Bundle() : options);
        if (bundle.containsKey(AccountManager.KEY_ERROR_CODE)) {
            String message = bundle.getString(AccountManager.KEY_ERROR_MESSAGE);
            if (bundle.getInt(AccountManager.KEY_ERROR_CODE) == AccountManager.ERROR_CODE_NETWORK_ERROR) {
                throw new IOException(message);
            }
            throw new AuthenticatorException(message);
        }
        String token = bundle.getString(AccountManager.KEY_AUTHTOKEN);
        if (token != null) {
            setAuthToken(account, authTokenType, token);
        }
        return bundle;
    }

    private AccountManagerFuture<Bundle> future(Account account, String authTokenType, Bundle options) {
        return new AccountManagerFuture<Bundle>() {
            private Bundle bundle;

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return bundle != null;
            }

            @Override
            public Bundle getResult() throws AuthenticatorException, IOException {
                if (bundle == null) {
                    bundle = result(account, authTokenType, options);
                }
                return bundle;
            }

            @Override
            public Bundle getResult(long timeout, TimeUnit unit) throws AuthenticatorException, IOException {
                return getResult();
            }
        };
    }
}
