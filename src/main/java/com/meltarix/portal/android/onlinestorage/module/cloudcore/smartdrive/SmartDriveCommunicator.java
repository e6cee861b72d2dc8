/*
 * Runs REST filesystem operations against the drive server for one account and keeps the last
 * downloaded user info. performOperation runs an operation's prepare step, then either builds and
 * sends an HTTP request through an OAuth request flow or runs its local work, and runs its cleanup
 * in all cases. performOptimisticOperationRequest first updates the local database optimistically.
 * The traffic hint header of each response toggles the shared LinearBackoff, and request failures
 * are mapped to an ErrorType inside a SmartDriveException. System folder aliases are held
 * statically, start as defaults and are replaced whenever user info is downloaded.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive;

import android.accounts.Account;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;

import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.requestflow.OkHttpRequestFlow;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractLocalOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractOptimisticOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateUserOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.LocalDataSyncFailedException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.UserinfoOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.exceptions.PrepareOperationException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.HttpHeaderHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThrowableHelper;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

import timber.log.Timber;

/**
 * The main handle for talking to the SmartDrive system.
 */
public class SmartDriveCommunicator {

    /**
     * Traffic hint value, compared ignoring case, that switches the backoff to reducing the
     * request rate.
     */
    private static final String REDUCE_REQUESTS = "REDUCE-REQUESTS";

    private final LinearBackoff backoff;
    private final RestFsEndPointResolver endPointResolver;
    private final AccountId accountId;
    private final Context context;
    private final SmartDriveLoginSession loginSession;
    private final OkHttpClient okHttpClient;
    private Userinfo lastUserInfo;
    /**
     * Static, so it is shared by all communicators and read by the resource browser; it starts
     * with the defaults built in initDefaultAliases.
     */
    private static Userinfo.Aliases aliases = initDefaultAliases();

    public SmartDriveCommunicator(Context context, AccountId accountId, Account account, String scope, LinearBackoff backoff, OkHttpClient okHttpClient) {
        this.accountId = accountId;
        this.context = context.getApplicationContext();
        this.backoff = backoff;
        // The session gets the application context, so it holds no reference to an activity.
        loginSession = new SmartDriveLoginSession(context.getApplicationContext(), account, scope);
        this.okHttpClient = okHttpClient;
        this.endPointResolver = new RestFsEndPointResolver(okHttpClient);
    }

    public AccountId getAccountId() {
        return accountId;
    }

    public Userinfo downloadUserInfosAndSystemFolders() {
        return downloadUserInfosAndSystemFolders(false);
    }
    /**
     * This method performs synchronous requests and should never be called on the UI thread!
     */
    public Userinfo downloadUserInfosAndSystemFolders(boolean authenticateAndPerformRequestOnLastConnection) {
        // If the server answers 404 with no result, the user is created with the device locale and
        // that result is used instead.
        AbstractRestFSOperation<Userinfo> getUserinfo = new UserinfoOperation(null, accountId, authenticateAndPerformRequestOnLastConnection);
        try {
            performOperation(getUserinfo);
            lastUserInfo = getUserinfo.getResult();

            // Example: a fresh account returns status 404 and a null result, which triggers
            // CreateUserOperation; a 404 with a result, or any other status with a null result,
            // skips creation.
            if (lastUserInfo == null && getUserinfo.getStatusCode() == 404) {
                Timber.w("User seems not to be initialized yet. Will request initialization now");
                AbstractRestFSOperation<Userinfo> createUser = new CreateUserOperation(context.getResources().getConfiguration().locale, accountId);
                performOperation(createUser);
                lastUserInfo = createUser.getResult();
            }

            if (lastUserInfo != null) {
                // Replaces the static aliases, so every caller of getAliases sees the server's
                // aliases from now on.
                setAliases(lastUserInfo.getAliases());
            }

        } catch (SmartDriveException e) {
            // The failure is only logged; lastUserInfo keeps whatever value was last assigned,
            // possibly null, and that value is returned.
            Timber.w(e, "Error downloading Userinfo");
        }
        return lastUserInfo;
    }

    /**
     * Prepare and the optimistic local sync both run before the request. Their failures become
     * SmartDriveExceptions, and cleanup still runs in the finally block.
     */
    public void performOptimisticOperationRequest(AbstractOptimisticOperation o) throws SmartDriveException {

        try {
            try {
                o.performPrepareOnce(context);
                o.optimisticSyncLocalDB(context);
            } catch (LocalDataSyncFailedException ldsfe) {
                throw new SmartDriveException("Optimistic sync failed", ldsfe);
            } catch (PrepareOperationException poe) {
                throw new SmartDriveException("Preparation error", poe);
            }
            performOperation(o);
        } finally {
            o.performCleanupOnce(context);
        }
    }

    /**
     * Prepares the operation, executes its request (or local operation), reacts to traffic hints
     * and cleans up afterwards.
     *
     * @throws SmartDriveException if the preparation or the request failed
     */
    public void performOperation(AbstractRestFSOperation o) throws SmartDriveException {
        try {
            o.performPrepareOnce(context);

            // Operations with method NONE must be AbstractLocalOperation instances, because the
            // cast below throws ClassCastException otherwise.
            if (o.getRequestMethod() != AbstractRestFSOperation.Method.NONE) {
                // try-with-resources closes the response once onResponse returns, so onResponse
                // has to consume the body before it returns.
                try (Response response = executeRequest(o)) {
                    // The hint is read before onResponse, so the backoff reflects every response,
                    // including those whose handling fails afterwards.
                    reactToTrafficControlHint(response);
                    o.onResponse(context, response);
                } catch (LocalDataSyncFailedException ldsfe) {
                    // A local database sync failure is only logged; the method returns normally
                    // and the caller gets no exception.
                    Timber.e(ldsfe, "Error performing operation. Problem with local DB sync%s", o);
                } catch (RequestException re) {
                    // Always throws, with the mapped error type in the SmartDriveException.
                    handleRequestException(re);
                }
            } else {
                // no request to do, only operation to be performed
                ((AbstractLocalOperation) o).performLocalOperation(context);
            }

        } catch (PrepareOperationException poe) {
            throw new SmartDriveException("Preparation error", poe);
        } finally {
            // Cleanup runs on success, on failure and for local operations alike.
            o.performCleanupOnce(context);
        }
    }

    private Response executeRequest(AbstractRestFSOperation o) throws RequestException {
        // The request flow is given the login session and its token provider. request builds and
        // executes the call synchronously without using its string argument, and getOAuthScope
        // resolves the scope from the session's RestFS hint.
        return new OkHttpRequestFlow(loginSession, loginSession.getAccessTokenProvider()) {
            @Override
            public Response request(String s) throws RequestException, IOException {
                Request request = createRequest(o);
                return okHttpClient.newCall(request).execute();
            }

            @Override
            public String getOAuthScope() {
                return loginSession.getScopeResolver().resolveScope(loginSession.getPacExposer().getRestFSAtHint());
            }
        }.execute();
    }

    private void handleRequestException(RequestException re) throws SmartDriveException {
        // all RequestExceptions are converted to SmartDriveExceptions and thrown
        Timber.w("Problem during doing the request: %s", re.getLocalizedMessage());
        throw new SmartDriveException(mapToErrorType(re.getInnerException()), re);
    }

    /**
     * The order of checks matters: service unavailable comes first, then SSL handshake failures
     * split by whether a CertificateException is among the causes, then other IOExceptions, then
     * login failures. Anything else, including a null cause, maps to UNKNOWN.
     */
    private ErrorType mapToErrorType(Throwable exception) {
        if (exception instanceof ServiceUnavailableException) {
            return ErrorType.GENERAL_NETWORK_SERVICE_UNAVAILABLE;
        } else if (exception instanceof IOException) {

            if (exception instanceof SSLHandshakeException) {
                if(ThrowableHelper.Companion.containsCause(exception, CertificateException.class)) {
                    return ErrorType.GENERAL_NETWORK_SSL_CERTIFICATE_EXCEPTION;
                }

                return ErrorType.GENERAL_NETWORK_SSL_HANDSAKE_EXCEPTION;
            }

            // Example: an IOException whose message starts with invalid_grant maps to bad
            // credentials instead of a connection error.
            if(exception.getMessage() != null && exception.getMessage().startsWith("invalid_grant")) {
                return ErrorType.GENERAL_BAD_CREDENTIALS;
            }
            return ErrorType.GENERAL_NETWORK_CONNECTION_ERROR;
        } else if (exception instanceof LoginException) {
            return ErrorType.GENERAL_BAD_CREDENTIALS;
        } else {
            return ErrorType.UNKNOWN;
        }
    }

    private void reactToTrafficControlHint(Response response) {
        Map headers = HttpHeaderHelper.getHeadersFromResponse(response);
        // A missing header yields null, which does not match and so disables the backoff; the rate
        // stays reduced only while responses keep sending the hint.
        String trafficHint = (String) headers.get("X-UI-TRAFFIC-HINT");
        backoff.setBackoffEnabled(REDUCE_REQUESTS.equalsIgnoreCase(trafficHint));
    }

    public Userinfo getLastUserInfo() {
        return lastUserInfo;
    }

    public Context getContext() {
        return context;
    }

    private Request createRequest(AbstractRestFSOperation o) throws RequestException, IOException {
        Map<String, String> headers = o.getHeaders(context);
        String apiKey = headers.get("X-UI-API-KEY");

        // The API key header of the operation selects the entry point, and the URL is built from
        // that entry point.
        String apiEntryPoint = endPointResolver.getApiEntryPoint(loginSession, apiKey);

        Request.Builder builder = new Request.Builder();
        builder.url(o.getUrl(apiEntryPoint));

        // PATCH, PUT and POST get a streamed body from the operation's entity; any other method,
        // NONE included, throws.
        switch (o.getRequestMethod()) {
            case GET:
                builder.get();
                break;

            case PATCH:
                builder.patch(createPostOrPutRequestBody(o));
                break;

            case PUT:
                builder.put(createPostOrPutRequestBody(o));
                break;

            case POST:
                builder.post(createPostOrPutRequestBody(o));
                break;

            case DELETE:
                builder.delete();
                break;

            default:
                throw new IllegalArgumentException("Can not create Request for Method: " + o.getRequestMethod() + " (" + o + ")");
        }

        // headers replaces every header on the builder with the operation's headers plus
        // Authorization.
        builder.headers(createHeadersAndAddAuthHeader(headers));

        return builder.build();
    }

    private RequestBody createPostOrPutRequestBody(AbstractRestFSOperation op) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                // Stays null when there is no entity or no content type, which OkHttp treats as an
                // unspecified type.
                MediaType mediaType = null;
                if (op.getEntity() != null && op.getEntity().getContentType() != null) {
                    mediaType = MediaType.parse(op.getEntity().getContentType());
                }

                return mediaType;
            }

            @Override
            public void writeTo(BufferedSink bufferedSink) {
                AbstractRestFSOperation.OperationBody bodyContent;
                // Without an entity nothing is written, so the body is empty.
                if ((bodyContent = op.getEntity()) != null) {
                    bodyContent.writeTo(bufferedSink.outputStream());
                }
            }
        };
    }

    private Headers createHeadersAndAddAuthHeader(Map<String, String> headersMap) {
        Headers.Builder headersBuilder = new Headers.Builder();

        for (Map.Entry<String, String> stringStringEntry : headersMap.entrySet()) {
            headersBuilder.add(stringStringEntry.getKey(), stringStringEntry.getValue());
        }

        // If fetching the token fails, the error is logged and the request is sent without an
        // Authorization header.
        try {
            headersBuilder.add("Authorization", loginSession.getAccessTokenProvider().provideAccessToken(loginSession.getRestFsScope()));
        } catch (AuthenticatorException | OperationCanceledException | IOException e) {
            Timber.e(e, "shit happens");
        }

        return headersBuilder.build();
    }

    public static void setAliases(Userinfo.Aliases aliases) {
        SmartDriveCommunicator.aliases = aliases;
    }

    public static Userinfo.Aliases getAliases() {
        return aliases;
    }

    /**
     * Maps each system folder constant name X to the path resourceAlias/X.
     */
    private static Userinfo.Aliases initDefaultAliases() {
        final Map<String, String> aliasMap = new HashMap<>();
        for (Contract.SystemFolder s : Contract.SystemFolder.values()) {
            aliasMap.put(s.name(), "resourceAlias/" + s.name());
        }

        return new Userinfo.Aliases(aliasMap);
    }

    public LinearBackoff getBackoff() {
        return backoff;
    }

    public SmartDriveLoginSession getLoginSession() {
        return loginSession;
    }
}
