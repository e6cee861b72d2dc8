package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException
import com.meltarix.portal.android.onlinestorage.network.SessionController
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Response

class ObfuscatedIapUserIdNetworkExecutor(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val sessionController: SessionController,
) {

    @Throws(RequestException::class, ServiceUnavailableException::class)
    fun requestObfuscatedUserId(account: OnlineStorageAccount): Response<UserIdObfuscationResponse> {
        // A missing session, such as for a removed account, surfaces as
        // ServiceUnavailableException rather than a null result.
        val session = sessionController.getLoginSession(account.toHostAccount().uuid)
            ?: throw ServiceUnavailableException("Login session unavailable. Maybe account is already removed")

        return object : RetrofitRequestFlow<UserIdObfuscationResponse>(
            session,
            session.accessTokenProvider,
        ) {
            // Scope is null when pacExposer or its hint is absent; otherwise the session
            // controller resolves the hint for the account's uuid.
            override fun getOAuthScope(): String? {
                return session.pacExposer?.userIdObfuscationAtHint?.let {
                    sessionController.resolveScope(account.toHostAccount().uuid, it)
                }
            }

            override fun request(accessToken: String): Call<UserIdObfuscationResponse> {
                val userIdObfuscationInterface = getObfuscatedUserIdInterface(session)
                return userIdObfuscationInterface.getObfuscatedUserId(accessToken)
            }

            // Always ready; a missing base URI instead surfaces as an exception when request
            // builds the service.
            override fun isRequestReady(): Boolean {
                return true
            }
        }.execute()
    }

    private fun getObfuscatedUserIdInterface(session: SmartDriveLoginSession): UserIdObfuscationInterface {
        // Requests the mobile context first when absent, because the base URI is read from
        // pacExposer afterwards.
        if (!session.isMobileContextAvailable()) {
            session.requestMobileContext()
        }
        val baseUri = session.pacExposer?.userIdObfuscationBaseUri

        // A null or empty URI aborts with ServiceUnavailableException; otherwise a new Retrofit
        // service is built per request on the shared OkHttpClient.
        if (baseUri.isNullOrEmpty()) {
            throw ServiceUnavailableException("Request uri not available in PACs")
        } else {
            return RetrofitServiceBuilder(context, baseUri)
                .setOkHttpClient(okHttpClient)
                .build(UserIdObfuscationInterface::class.java)
        }
    }
}
