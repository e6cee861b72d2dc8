/*
 * Asks the server to raise an account's cloud storage quota. increaseUserCloudQuota gets the login
 * session from the SessionController, obtains a Retrofit interface built from the session's
 * increase-quota URI, and runs a RetrofitRequestFlow whose scope comes from the increase-quota
 * hint. Unlike the mail and push executors, it never requests a mobile context and only builds an
 * interface when the session already has one. Built interfaces are cached per account UUID.
 */
package com.meltarix.portal.android.onlinestorage.network;

import android.content.Context;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow;
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.account.quota.IncreaseQuotaRestInterface;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class QuotaNetworkExecutor {

    private final Context context;
    private final OkHttpClient okHttpClient;
    private final SessionController sessionController;
    /**
     * Cache of one IncreaseQuotaRestInterface per account UUID, filled on the first successful
     * build and never cleared here.
     */
    private final Map<String, IncreaseQuotaRestInterface> accountToInterfaceMap = new HashMap<>();

    QuotaNetworkExecutor(Context context, OkHttpClient okHttpClient, SessionController sessionController) {
        this.context = context;
        this.okHttpClient = okHttpClient;
        this.sessionController = sessionController;
    }

    public Response<ResponseBody> increaseUserCloudQuota(final String accountUuid) throws RequestException, ServiceUnavailableException {

        final SmartDriveLoginSession session = sessionController.getLoginSession(accountUuid);
        final IncreaseQuotaRestInterface increaseQuotaRestInterface = getIncreaseQuotaInterface(session, accountUuid);

        // The session is non-null here, because the interface lookup throws when the controller
        // returned no session.
        return new RetrofitRequestFlow<ResponseBody>(session, session.getAccessTokenProvider()) {

            @Override
            public boolean isRequestReady() {
                return true;
            }

            @Override
            public String getOAuthScope() {
                return sessionController.resolveScope(accountUuid, session.getPacExposer().getIncreaseCloudQuotaAtHint());
            }

            @Override
            public Call<ResponseBody> request(String accessToken) {
                // The full increase-quota URI is read from the session on each request and passed
                // along with the token from the flow.
                return increaseQuotaRestInterface.increaseQuota(session.getPacExposer().getIncreaseCloudQuotaUri(), accessToken);
            }
        }.execute();
    }

    private IncreaseQuotaRestInterface getIncreaseQuotaInterface(SmartDriveLoginSession session, String accountUuid) throws ServiceUnavailableException {
        IncreaseQuotaRestInterface iqri = accountToInterfaceMap.get(accountUuid);

        // An interface is built only when there is no cached entry, a session exists and its
        // mobile context is already present; otherwise iqri keeps the looked-up value.
        if (iqri == null && session != null && session.isMobileContextAvailable()) {
            final String increaseCloudQuotaUri = session.getPacExposer().getIncreaseCloudQuotaUri();

            // The same URI serves as the Retrofit base URL here and, in request, as the call
            // target.
            if (!StringUtils.isEmpty(increaseCloudQuotaUri)) {
                iqri = new RetrofitServiceBuilder(context, increaseCloudQuotaUri)
                        .setOkHttpClient(okHttpClient)
                        .build(IncreaseQuotaRestInterface.class);

                accountToInterfaceMap.put(accountUuid, iqri);
            }
        }

        // Unlike the mail and push lookups, a cached interface alone is not enough: a null session
        // also throws here.
        if (iqri == null || session == null)
            throw new ServiceUnavailableException();

        return iqri;
    }
}
