package com.meltarix.portal.network.modulecommunicators

import android.content.Context

import com.meltarix.android.pgp.trinity.rest.PgpServiceCommunicator
import com.meltarix.android.pgp.trinity.rest.PgpServiceRestInterface
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Calls of the PGP module to the account's PGP service, whose base URL and OAuth scope hint come
 * from the account's mobile context.
 */
class PgpServiceNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
) : ModuleNetworkCommunicator(networkCommunicator), PgpServiceCommunicator {

    private val pgpServiceOAuthScope = { pacsAndResolver: PacsAndResolver ->
        pacsAndResolver.scopeResolver.resolveScope(pacsAndResolver.pacExposer.pgpServiceAtHint)
    }

    private var pgpServiceRestInterface: PgpServiceRestInterface? = null

    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean =
        retrofitInterfaceType.isInstance(pgpServiceRestInterface)

    override fun <T> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        if (retrofitInterfaceType.isAssignableFrom(PgpServiceRestInterface::class.java)) {
            pgpServiceRestInterface = RetrofitServiceBuilder(applicationContext, pacExposer.pgpServiceUri)
                .setOkHttpClient(okHttpClient)
                .build(PgpServiceRestInterface::class.java)
        } else {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }
    }

    @Throws(RequestException::class)
    override fun getPgpSettings(): Response<ResponseBody> = execute { service, token -> service.getSettings(token) }

    @Throws(RequestException::class)
    override fun getPrivateKey(): Response<ResponseBody> = execute { service, token -> service.getPrivateKey(token) }

    @Throws(RequestException::class)
    override fun getKeyringChangelog(eTag: String?): Response<ResponseBody> =
        execute { service, token -> service.getKeyringChangelog(token, eTag) }

    @Throws(RequestException::class)
    override fun putKeyringChangelog(eTag: String?, changelog: RequestBody): Response<ResponseBody> =
        execute { service, token -> service.putKeyringChangelog(token, eTag, changelog) }

    private fun execute(
        call: (PgpServiceRestInterface, String) -> retrofit2.Call<ResponseBody>
    ): Response<ResponseBody> = executeNetworkCallableBlocking(
        networkCallable = { token ->
            call(
                pgpServiceRestInterface ?: throw ServiceNotInitializedException(PgpServiceRestInterface::class.java),
                token
            )
        },
        retrofitInterfaceType = PgpServiceRestInterface::class.java,
        oAuthScopeProvider = OAuthScopeProvider(pgpServiceOAuthScope)
    )
}
