package com.meltarix.portal.android.onlinestorage.push

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor
import timber.log.Timber

class CloudPushRequestHandler(
    /**
     * Host API, also used to tell whether the app runs as all-in-one.
     */
    val hostApi: HostApi,

    /**
     * Network executor necessary to register and unregister the push.
     */
    private val pushNetworkExecutor: PushNetworkExecutor,

    /**
     * Necessary to provide the push token in the right format.
     */
    private val pushUrnProvider: CloudPushUrnProvider
) {

    /**
     * Informs the backend about the new push token.
     * <p>
     * Returns success only in the case of smart-drive success.
     *
     * @param account use to register the push
     * @param token   for the client
     */
    fun register(account: OnlineStorageAccount, token: String): Boolean {
        // Without a token or an OnlineStorage service id there is nothing to register, so this
        // returns false without any network call.
        return if (StringUtils.isEmpty(token) || StringUtils.isEmpty(account.userAccountInfoManager.osServiceId)) {
            false
        } else {
            // The URN namespace depends on both the all-in-one flag and the brand, so the same
            // token yields different URNs per app type.
            val pushUrn = pushUrnProvider.getPushUrn(hostApi.isAllInOne, account.brand, token)
            val clientId = account.accountId.value
            val serviceId = account.userAccountInfoManager.osServiceId
            // The service id and account id are sent both in the body and as separate call
            // arguments to the executor.
            val body = CloudPushRegistrationBody(
                pushUrn,
                clientId,
                serviceId,
                getApplicationType()
            )
            // Any exception, including runtime ones, is logged and turned into false so
            // registration never throws to the caller.
            try {
                val response = pushNetworkExecutor.registerPush(
                    account.userAccountInfoManager.osServiceId,
                    account.accountId.value,
                    body
                )
                // Only 204 No Content counts as success; any other status, even another 2xx,
                // returns false.
                response.code() == HTTP_STATUS_NO_CONTENT
            } catch (ex: Exception) {
                Timber.e(ex, "Could not register push: %s", account.loginName)
                false
            }
        }
    }

    /**
     * Informs the backend about the removed push token.
     *
     * Returns success only in the case of smart-drive success.
     *
     * @param account use to unregister the push
     * @param token   for the client
     */
    fun unregister(account: OnlineStorageAccount, token: String): Boolean {
        // An empty token cannot be matched to a registration, so this returns false without
        // contacting the backend.
        return if (StringUtils.isEmpty(token)) {
            false
        } else {
            // Only request, service-unavailable and login failures are caught here; any other
            // exception reaches the caller, unlike register.
            try {
                val pushUrn = pushUrnProvider.getPushUrn(hostApi.isAllInOne, account.brand, token)
                val response = pushNetworkExecutor.unregisterPush(
                    account.userAccountInfoManager.osServiceId,
                    account.accountId.value,
                    pushUrn,
                    account.smartDriveCommunicator.loginSession
                )
                // As with register, only 204 counts as a successful unregistration.
                response.code() == HTTP_STATUS_NO_CONTENT
            } catch (ex: RequestException) {
                Timber.e(ex, "Could not unregister push: %s", account.loginName)
                false
            } catch (ex: ServiceUnavailableException) {
                Timber.e(ex, "Could not unregister push: %s", account.loginName)
                false
            } catch (ex: LoginException) {
                Timber.e(ex, "Could not unregister push: %s", account.loginName)
                false
            }
        }
    }

    /**
     * Must match the flag used for the URN in getPushUrn so that the body and URN describe the
     * same app type.
     */
    private fun getApplicationType(): String {
        return if (hostApi.isAllInOne) {
            APPLICATION_TYPE_ALL_IN_ONE
        } else {
            APPLICATION_TYPE_STANDALONE
        }
    }

    companion object {
        private const val APPLICATION_TYPE_ALL_IN_ONE = "ALL_IN_ONE"
        private const val APPLICATION_TYPE_STANDALONE = "STANDALONE"
        private const val HTTP_STATUS_NO_CONTENT = 204
    }
}
