package com.meltarix.portal.authentication.authenticator;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meltarix.portal.android.lib.authenticator.EncryptHelper;
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory;
import com.meltarix.portal.android.lib.authenticator.oauth2client.OAuth2ClientFactory;
import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator;
import com.meltarix.portal.android.mail.account.data.Account2;
import com.meltarix.portal.android.mail.account.data.AuthenticationMethod;
import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authentication.AuthenticationModule;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.oauth2.client.OAuth2AccessToken;

import timber.log.Timber;

/**
 * The account authenticator of the app's accounts. It hands out access tokens: for OAuth2 accounts
 * it trades the stored refresh token for an access token of the asked scope (the auth token type),
 * for legacy accounts the host app supplies the token. Where no token can be had, it answers with
 * the login screen.
 */
public class Authenticator extends AbstractAccountAuthenticator {

    private static final String KEY_REFRESH_TOKEN = "refresh_token";

    private final Context context;

    @Inject
    OkHttpClient okHttpClient;

    @Inject
    AuthenticationModuleAdapter moduleAdapter;

    @Inject
    com.meltarix.portal.android.mail.account.manager.AccountManager accountManager;

    @Inject
    Tracker tracker;

    @Inject
    DataStoreProvider dataStoreProvider;

    public Authenticator(Context context) {
        super(context);
        this.context = context;
        AuthenticationModule.getAuthenticationComponent().inject(this);
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        return loginIntentBundle(response);
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) {
        Account2 mailAccount = accountManager.getAccountByAndroidAccount(account);
        if (mailAccount == null) {
            Bundle result = new Bundle();
            result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_BAD_ARGUMENTS);
            result.putString(AccountManager.KEY_ERROR_MESSAGE, "Unknown account");
            return result;
        }
        if (mailAccount.getCapabilities().getAuthenticationMethod() != AuthenticationMethod.OAUTH2) {
            return moduleAdapter.getLegacyAccessToken(account, mailAccount);
        }

        String storedRefreshToken = AccountManager.get(context).getUserData(account, KEY_REFRESH_TOKEN);
        String refreshToken = storedRefreshToken == null || storedRefreshToken.isEmpty()
                ? null
                : EncryptHelper.getInstance(context).decryptBase64(storedRefreshToken);
        if (refreshToken == null) {
            Timber.w("No refresh token for %s, login needed", account);
            return loginIntentBundle(response);
        }

        OAuth2ClientFactory clientFactory = new JsonOAuth2ClientFactoryFactory(new OAuthCredentialStore(), context.getResources())
                .oAuth2ClientFactory(mailAccount.getBrand().getValue());
        try {
            OAuth2AccessToken accessToken = new OAuth2Authenticator(clientFactory, okHttpClient)
                    .getAccessToken(refreshToken, authTokenType);
            return moduleAdapter.tokenBundle(account, accessToken.accessToken().toString(),
                    accessToken.expirationDate().getTimestamp());
        } catch (ProtocolError protocolError) {
            // The server refused the refresh token: the user has to log in again.
            Timber.w(protocolError, "Refresh token refused for %s", account);
            return loginIntentBundle(response);
        } catch (ProtocolException | IOException e) {
            Timber.w(e, "Could not refresh the access token of %s", account);
            Bundle result = new Bundle();
            result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_NETWORK_ERROR);
            result.putString(AccountManager.KEY_ERROR_MESSAGE, e.toString());
            return result;
        }
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return authTokenType;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) {
        return loginIntentBundle(response);
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }

    private Bundle loginIntentBundle(AccountAuthenticatorResponse response) {
        Intent intent = moduleAdapter.getLoginActivityIntent();
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle result = new Bundle();
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }
}
