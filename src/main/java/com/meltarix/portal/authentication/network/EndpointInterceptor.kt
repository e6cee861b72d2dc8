package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.authentication.di.AuthenticationScope
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Makes sure the mobile context (the service endpoints) of the default account is loaded before a
 * request goes out, so the endpoints it delivers to the MobileContextListener are known; a failure
 * to load it does not stop the request.
 */
@AuthenticationScope
class EndpointInterceptor @Inject constructor(
    private val networkCommunicatorProvider: Provider<NetworkCommunicatorProvider>,
    private val accountManager: AccountManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val account = accountManager.getDefaultAccount()
        if (account != null) {
            try {
                networkCommunicatorProvider.get().getNetworkCommunicator(account).requestPAC()
            } catch (e: LoginException) {
                Timber.w(e, "No mobile context for the request")
            } catch (e: RequestException) {
                Timber.w(e, "No mobile context for the request")
            } catch (e: AccountUnavailableException) {
                Timber.w(e, "No mobile context for the request")
            }
        }
        return chain.proceed(chain.request())
    }
}
