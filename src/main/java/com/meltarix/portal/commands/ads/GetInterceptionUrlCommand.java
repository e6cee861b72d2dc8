package com.meltarix.portal.commands.ads;

import android.accounts.AccountManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider;
import com.meltarix.portal.android.lib.ott.OttAuthenticatorException;
import com.meltarix.portal.android.lib.ott.OttClient;
import com.meltarix.portal.android.lib.ott.OttRequest;
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.responses.InterceptionUrlResponse;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * A command to get the interception url. This is done in a sync(blocking) way so this command needs to be called from a background tread.
 */
public class GetInterceptionUrlCommand implements Command<Uri> {

    /**
     * Query parameter names appended to the interception frontend URL; the server side reads them
     * by these exact keys.
     */
    private static final String OTT_URL_PARAM = "ott";
    
    private static final String TARGET_URL_PARAM = "tgt";
    /**
     * Target the interception page returns to when closed; the app recognises this pseudo URL as
     * the close action.
     */
    private static final String INTERCEPTION_TARGET_URL = "http://mobileapp.action/?mobileAction=mobile:interception:close";
    
    private static final String TSID_URL_PARAM = "tsid";
    private static final String TSID_VALUE_ANDROID_MOBILE = "AndroidMobile";
    
    private static final String INTERCEPTIONTYPE_URL_PARAM = "interceptiontype";


    @Inject
    @Named("nonRedirect")
    OkHttpClient okHttpClient;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    Preferences preferences;

    @Inject
    Context context;

    private final String accountUuid;

    /**
     * Fields are injected here in the constructor, so they are set before doCommand runs; the
     * command must not be built before the application component exists.
     */
    public GetInterceptionUrlCommand(final String accountUuid) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.accountUuid = accountUuid;
    }

    @Override
    public Uri doCommand() throws CommandException {

        // The interception URL is fetched before the account check, so a missing account still
        // costs one network request.
        final InterceptionUrlResponse interceptionUrlResponse = getInterceptionUrlResponse();

        Account account = preferences.getAccount(accountUuid);

        if ((account == null) || (account.getOTTLoginUrl() == null)) {
            //We should not get here, this should not happen.
            throw new CommandException("Account data not available");
        }


        // Both the access token and the one time token calls block, which is why the whole command
        // must run off the main thread.
        final String ottAccessToken = getAccessToken(account);

        OneTimeTokenProvider oneTimeTokenProvider = new OneTimeTokenProvider(OttClient.Companion.of(okHttpClient));

        final String ottToken =
                oneTimeTokenProvider.createOneTimeToken(new OttRequest(ottAccessToken,
                        account.getOTTServiceId(), account.getOTTLoginUrl(), account.getBrand()));

        // Only scheme, authority and path are copied, so any query string or fragment the server
        // sent is dropped and replaced by the parameters below.
        final Uri unAuthorisedUri = Uri.parse(interceptionUrlResponse.interceptionFrontendUrl);
        final Uri.Builder authorisedUriBuilder = new Uri.Builder();
        authorisedUriBuilder.scheme(unAuthorisedUri.getScheme());
        authorisedUriBuilder.encodedAuthority(unAuthorisedUri.getEncodedAuthority());
        authorisedUriBuilder.path(unAuthorisedUri.getPath());

        // Parameters are appended in this order and appendQueryParameter encodes each value, so
        // the target URL is carried as one escaped value.
        authorisedUriBuilder.appendQueryParameter(INTERCEPTIONTYPE_URL_PARAM, interceptionUrlResponse.interceptionType);
        authorisedUriBuilder.appendQueryParameter(OTT_URL_PARAM, ottToken);
        authorisedUriBuilder.appendQueryParameter(TARGET_URL_PARAM, INTERCEPTION_TARGET_URL);
        authorisedUriBuilder.appendQueryParameter(TSID_URL_PARAM, TSID_VALUE_ANDROID_MOBILE);

        return authorisedUriBuilder.build();
    }

    private InterceptionUrlResponse getInterceptionUrlResponse() throws CommandException {
        try {
            // Any reply without a body, such as an error status, yields a null list and ends in
            // the same CommandException as an empty list.
            List<InterceptionUrlResponse> interceptionUrlResponses =
                    getCommunicator(accountUuid).getInterceptionUrl().body();

            if ((interceptionUrlResponses == null) || (interceptionUrlResponses.size() == 0)) {
                throw new CommandException("Interception could not be retrieved");
            }

            // Only the first entry is used; further entries are ignored.
            final InterceptionUrlResponse interceptionUrlResponse = interceptionUrlResponses.get(0);

            // Frontend URL and type must both be non empty, because both go into the final URI.
            if ((interceptionUrlResponse == null) || (TextUtils.isEmpty(interceptionUrlResponse.interceptionFrontendUrl)) || (TextUtils.isEmpty(interceptionUrlResponse.interceptionType))) {
                throw new CommandException("Interception could not be retrieved");
            }

            Timber.d("Got non authorised Interception url: %s", interceptionUrlResponse.interceptionFrontendUrl);

            return interceptionUrlResponse;

        } catch (AccountUnavailableException | RequestException ex) {
            Timber.e(ex, "Interception could not be retrieved");
            throw new CommandException("Interception could not be retrieved", ex);
        }
    }

    /**
     * OttAuthenticatorException is not caught here and propagates out of doCommand unchanged.
     */
    private String getAccessToken(Account account) throws OttAuthenticatorException {
        final AccountManager accountManager = AccountManager.get(context);
        final AccessTokenProvider accessTokenProvider =
                new AccessTokenProvider(accountManager,
                        account.getAndroidAccount(context));

        return accessTokenProvider.getOttAccessTokenBlocking();
    }

    private MailCommunicator getCommunicator(final String uid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(uid);
    }
}
