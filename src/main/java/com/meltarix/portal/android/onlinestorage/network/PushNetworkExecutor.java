/*
 * Registers and unregisters a device for cloud push messages through an authenticated REST
 * interface. registerPush looks up the account's login session in the SessionController, while
 * unregisterPush takes the session from its caller. Both then get a Retrofit interface for the
 * account and run a RetrofitRequestFlow whose OAuth scope is resolved from the session's
 * cloud-push hint. Interfaces are built from the session's cloud-push base URI and kept per
 * account UUID, so later calls for an account reuse the first one built.
 */
package com.meltarix.portal.android.onlinestorage.network;

import android.content.Context;

import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow;
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException;
import com.meltarix.portal.android.onlinestorage.push.CloudPushRegistrationBody;
import com.meltarix.portal.android.onlinestorage.push.CloudPushRestInterface;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PushNetworkExecutor {

    private final Context context;
    private final OkHttpClient okHttpClient;
    private final SessionController sessionController;
    /**
     * Maps an account UUID to its CloudPushRestInterface; register and unregister share it,
     * entries are added on the first successful build and never cleared here.
     */
    private final Map<String, CloudPushRestInterface> accountToInterfaceMap = new HashMap<>();

    PushNetworkExecutor(Context context, OkHttpClient okHttpClient, SessionController sessionController) {
        this.context = context;
        this.okHttpClient = okHttpClient;
        this.sessionController = sessionController;
    }

    public Response<ResponseBody> registerPush(final String osServiceId, final String accountUuid, final CloudPushRegistrationBody body) throws RequestException, ServiceUnavailableException, LoginException {
        // The interface lookup happens before the flow is built, so missing push configuration
        // fails with ServiceUnavailableException before any token work.
        final SmartDriveLoginSession session = sessionController.getLoginSession(accountUuid);
        final CloudPushRestInterface cloudPushRestInterface = getCloudPushRestInterface(session, accountUuid);

        return new RetrofitRequestFlow<ResponseBody>(session, session.getAccessTokenProvider()) {
            @Override
            public Call<ResponseBody> request(String accessToken) {
                // Sends the push service id and the registration body along with the token the
                // flow supplies.
                return cloudPushRestInterface.registerPush(accessToken, osServiceId, body);
            }

            @Override
            public String getOAuthScope() {
                return sessionController.resolveScope(accountUuid, session.getPacExposer().getCloudPushAtHint());
            }

            @Override
            public boolean isRequestReady() {
                return true;
            }
        }.execute();
    }

    /**
     * Takes the session as a parameter instead of asking the SessionController, which lets callers
     * pass a session they already hold for the account.
     */
    public Response<ResponseBody> unregisterPush(final String osServiceId, final String accountUuid, final String pushReceiverURN, final SmartDriveLoginSession session) throws ServiceUnavailableException, RequestException, LoginException {

        final CloudPushRestInterface cloudPushRestInterface = getCloudPushRestInterface(session, accountUuid);

        return new RetrofitRequestFlow<ResponseBody>(session, session.getAccessTokenProvider()) {
            @Override
            public Call<ResponseBody> request(String accessToken) {
                // The registration to remove is identified by the push receiver URN rather than by
                // a body.
                return cloudPushRestInterface.unregisterPush(accessToken, osServiceId, pushReceiverURN);
            }

            @Override
            public String getOAuthScope() {
                // Registration and removal resolve the scope the same way, both from the
                // cloud-push hint.
                return sessionController.resolveScope(accountUuid, session.getPacExposer().getCloudPushAtHint());
            }

            @Override
            public boolean isRequestReady() {
                return true;
            }
        }.execute();
    }

    private CloudPushRestInterface getCloudPushRestInterface(SmartDriveLoginSession session, String accountUuid) throws ServiceUnavailableException, LoginException, RequestException {
        // A cached interface takes precedence, and the session passed in is not consulted when one
        // exists.
        CloudPushRestInterface cpri = accountToInterfaceMap.get(accountUuid);

        if (cpri == null && session != null) {
            // The mobile context is requested before reading the base URI, since that URI comes
            // from the session's exposer.
            if (!session.isMobileContextAvailable()) {
                session.requestMobileContext();
            }

            final String cloudPushBaseUri = session.getPacExposer().getCloudPushBaseUri();
            // An empty base URI leaves cpri null, so nothing is cached and the check below throws.
            if (!StringUtils.isEmpty(cloudPushBaseUri)) {
                cpri = new RetrofitServiceBuilder(context, cloudPushBaseUri)
                        .setOkHttpClient(okHttpClient)
                        .build(CloudPushRestInterface.class);

                accountToInterfaceMap.put(accountUuid, cpri);
            }
        }

        // Thrown when there was no cached interface and either the session was null or it had no
        // cloud-push base URI.
        if (cpri == null)
            throw new ServiceUnavailableException();

        return cpri;
    }
}
