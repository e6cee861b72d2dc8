/*
 * Downloads and parses the mobile context for a base URI, authorised with an access token for the
 * "context" scope, and maps failures to request or login errors. requestMobileContext starts
 * getMobileContextWithRetry, which calls getMobileContext; that calls downloadMobileContext and,
 * after a 401, invalidates the scope token and downloads once more. Network IOExceptions become a
 * RequestException at once. Account and token failures become a LoginException: directly when the
 * message marks an invalid grant or a missing login token, otherwise through the RetryHelper's
 * fallback after it has had the chance to repeat the whole fetch.
 */
package com.meltarix.portal.android.lib.requestflow;

import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;

import com.meltarix.android.loginlogic.R;
import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.mobilecontext.MobileContext;
import com.meltarix.portal.android.lib.mobilecontext.MobileContextParser;
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver;
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder;
import com.meltarix.portal.android.lib.util.Io;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class MobileContextProvider {

    /**
     * Message prefix that makes a failure a direct LoginException (code 20 or 21) instead of going
     * through the retry path.
     */
    public static final String INVALID_GRANT = "invalid_grant";
    /**
     * Looked for anywhere in such a message to choose code 21 over 20.
     */
    public static final String ACCOUNT_LOCKED = "Perm.ACCOUNT_LOCKED";
    /**
     * The same scope is used to fetch and to invalidate the token, so the second attempt in
     * getMobileContext gets a new token for exactly this request.
     */
    private static final String SCOPE = "context";

    private final Context context;
    private final AccessTokenProvider accessTokenProvider;

    public MobileContextProvider(Context context, AccessTokenProvider accessTokenProvider) {
        this.context = context;
        this.accessTokenProvider = accessTokenProvider;
    }

    public MobileContextResponse requestMobileContext(String baseUri) throws LoginException, RequestException {
        // A fresh RetryHelper per call, so nothing carries over between separate requests; the
        // second argument works out to 1000 ms.
        RetryHelper retryHelper = new RetryHelper(1, TimeUnit.SECONDS.toMillis(1));
        return getMobileContextWithRetry(baseUri, retryHelper);
    }

    /**
     * The recursive retry passes in this same RetryHelper, so any state it keeps covers every
     * attempt of one request.
     */
    private MobileContextResponse getMobileContextWithRetry(String baseUri, final RetryHelper retryHelper)
            throws RequestException, LoginException {

        try {
            return getMobileContext(baseUri);

        } catch (IOException ex) {
            // IOExceptions are not retried here; they leave right away as RequestException.
            Timber.w(ex, "Could not get Mobilecontext because of internet connection problem");
            throw new RequestException("IOException doing getMobileContext", ex);


        } catch (AuthenticatorException | OperationCanceledException | IllegalAccessException ex) {
            Timber.e(ex, "Could not get Mobilecontext");

            // A null message becomes "" so startsWith and contains cannot throw; such an exception
            // then takes the retry path.
            final String message = ex.getMessage() == null ? "" : ex.getMessage();
            // For example "invalid_grant ... Perm.ACCOUNT_LOCKED" gives code 21, while "no
            // logintoken" on its own gives code 20.
            if (message.startsWith(INVALID_GRANT) || message.startsWith("no logintoken")) {
                if (message.contains(ACCOUNT_LOCKED)) {
                    throw new LoginException(ex, 0, 21);
                } else {
                    throw new LoginException(ex, 0, 20);
                }
            }

            // Reached by other authenticator errors and by a second 401 after the token refresh;
            // the first lambda repeats the whole fetch and the second throws LoginException with
            // code 2 and the message.
            return retryHelper.retry(
                    () -> getMobileContextWithRetry(baseUri, retryHelper),
                    () -> {
                        throw new LoginException(ex, 2, message);
                    }
            );
        }
    }

    private MobileContextResponse getMobileContext(String baseUri) throws OperationCanceledException, IOException,
            AuthenticatorException, IllegalAccessException {
        MobileContextResponse mobileContextResponse;
        try {
            mobileContextResponse = downloadMobileContext(baseUri);

        } catch (IllegalAccessException ex) {
            Timber.i(ex, "Could not get Mobilecontext on first attempt");
            // A first 401 drops the cached token so the next download asks for a new one; a 401 on
            // this second attempt goes to the caller.
            accessTokenProvider.invalidateTokenOfScope(SCOPE);
            mobileContextResponse = downloadMobileContext(baseUri);
        }

        return mobileContextResponse;
    }

    private MobileContextResponse downloadMobileContext(String baseUri) throws OperationCanceledException, IOException,
            AuthenticatorException, IllegalAccessException {

        Response<ResponseBody> response = null;
        try {
            String token = accessTokenProvider.provideAccessToken(SCOPE);

            RetrofitServiceBuilder builder = new RetrofitServiceBuilder(this.context, baseUri);
            MobileContextInterface mobileContextInterface = builder.build(MobileContextInterface.class);

            String contextPath = context.getString(R.string.mobile_context_path);
            // Only resource paths with these two prefixes are accepted; any other path throws
            // RuntimeException, which none of the catch clauses above handle.
            if (contextPath.startsWith("MobileCloudStorageContext") || contextPath.startsWith("MobileMailContext")) {
                Call<ResponseBody> mobileContextCall = mobileContextInterface.requestMobileContext(contextPath, token);
                response = mobileContextCall.execute();
            } else {
                throw new RuntimeException(contextPath + " is not an expected context path!");
            }

            if (response != null && response.code() == 200 && response.body() != null) {
                // The body is read into one string so both parsers can work on it; the stream
                // itself could be read only once.
                String rawMobileContext = IOUtils.toString(response.body().byteStream());
                MobileContextParser parser = new MobileContextParser();
                MobileContext mobileContext = parser.parse(rawMobileContext);
                ScopeResolver scopeResolver = parser.parseScopes(rawMobileContext);
                // A null context or zero scopes falls through to the IOException below.
                if (mobileContextIsValid(mobileContext, scopeResolver)) {
                    return new MobileContextResponse(mobileContext, scopeResolver);
                }
            } else if (response != null && response.code() == 401) {
                throw new IllegalAccessException("Unauthorized");
            }

        } finally {
            // Closes the body on every path, including after the return above and after
            // exceptions.
            if (response != null) {
                Io.closeQuietly(response.body());
            }
        }

        // Reached for a null response, a missing body, an unexpected status or an invalid context.
        throw new IOException("Could not get MobileContext");
    }

    private boolean mobileContextIsValid(MobileContext mobileContext, ScopeResolver scopeResolver) {
        return mobileContext != null && scopeResolver.getAmountOfScopes() > 0;
    }

    /**
     * Holds the parsed context together with its scopes; the package-private constructor means
     * only code in this package creates it.
     */
    public static class MobileContextResponse {

        private final MobileContext mobileContext;
        private final ScopeResolver scopeResolver;

        MobileContextResponse(MobileContext mobileContext, ScopeResolver scopeResolver) {
            this.mobileContext = mobileContext;
            this.scopeResolver = scopeResolver;
        }

        public MobileContext getMobileContext() {
            return mobileContext;
        }

        public ScopeResolver getScopeResolver() {
            return scopeResolver;
        }
    }

}
