/*
 * Fetches the server-side identities of a mail account over an authenticated REST call.
 * getMailAccountInfo looks up the account's login session in the SessionController, obtains a
 * Retrofit interface for that account, and runs a RetrofitRequestFlow that supplies the access
 * token and the OAuth scope. Retrofit interfaces are built from the base URI the session exposes
 * and kept per account UUID, so later calls for the same account reuse the first one built.
 */
package com.meltarix.portal.android.onlinestorage.network;

import android.content.Context;

import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow;
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.account.info.MailAccountInfoRestInterface;
import com.meltarix.portal.android.onlinestorage.account.info.ServerSideIdentitiesResponse;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;

public class MailAccountInfoNetworkExecutor {

    private final Context context;
    private final OkHttpClient okHttpClient;
    private final SessionController sessionController;
    /**
     * Cache of one Retrofit interface per account UUID; an entry is added on the first successful
     * build and never removed within this class.
     */
    private final Map<String, MailAccountInfoRestInterface> accountToInterfaceMap = new HashMap<>();

    MailAccountInfoNetworkExecutor(Context context, OkHttpClient okHttpClient, SessionController sessionController) {
        this.context = context;
        this.okHttpClient = okHttpClient;
        this.sessionController = sessionController;
    }

    public Response<ServerSideIdentitiesResponse> getMailAccountInfo(final String accountUuid) throws RequestException, ServiceUnavailableException, LoginException {

        // The interface lookup runs before the request flow is created, so a missing base URI
        // surfaces as ServiceUnavailableException before any token is requested.
        final SmartDriveLoginSession session = sessionController.getLoginSession(accountUuid);
        final MailAccountInfoRestInterface mailAccountInfoRestInterface = getMailAccountInfoInterface(session, accountUuid);

        return new RetrofitRequestFlow<ServerSideIdentitiesResponse>(session, session.getAccessTokenProvider()) {

            @Override
            public boolean isRequestReady() {
                return true;
            }

            @Override
            public String getOAuthScope() {
                // Resolved through the SessionController from the account UUID and the
                // account-info hint the session's exposer provides.
                return sessionController.resolveScope(accountUuid, session.getPacExposer().getAccountInfoAtHint());
            }

            @Override
            public Call<ServerSideIdentitiesResponse> request(String accessToken) {
                // A Retrofit Call is not sent until executed, so this only builds the request with
                // the token the flow hands in.
                return mailAccountInfoRestInterface.getServerSideIdentities(accessToken);
            }
        }.execute();
    }

    private MailAccountInfoRestInterface getMailAccountInfoInterface(SmartDriveLoginSession session, String accountUuid) throws ServiceUnavailableException, LoginException, RequestException {

        // A cached interface is used without consulting the session at all.
        MailAccountInfoRestInterface mairi = accountToInterfaceMap.get(accountUuid);

        if (mairi == null && session != null) {
            // The mobile context is requested first when absent, because the base URI read next
            // comes from the session's exposer.
            if (!session.isMobileContextAvailable()) {
                session.requestMobileContext();
            }

            final String accountInfoBaseUri = session.getPacExposer().getAccountInfoBaseUri();
            // With an empty base URI nothing is built or cached, so the check below throws and a
            // later call tries again.
            if (!StringUtils.isEmpty(accountInfoBaseUri)) {
                mairi = new RetrofitServiceBuilder(context, accountInfoBaseUri)
                        .setOkHttpClient(okHttpClient)
                        .build(MailAccountInfoRestInterface.class);

                accountToInterfaceMap.put(accountUuid, mairi);
            }
        }
        // Null here means there was no cached entry and either the session was null or it gave no
        // base URI.
        if (mairi == null) {
            throw new ServiceUnavailableException();
        }
        return mairi;

    }
}
