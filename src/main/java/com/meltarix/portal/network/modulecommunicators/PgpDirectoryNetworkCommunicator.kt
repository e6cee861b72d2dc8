package com.meltarix.portal.network.modulecommunicators

import android.content.Context

import com.meltarix.android.pgp.trinity.rest.PgpDirectoryCommunicator
import com.meltarix.android.pgp.trinity.rest.PgpDirectoryRestInterface
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Public key lookups of the PGP module in the public key directory, whose base URL and OAuth
 * scope hint come from the account's mobile context.
 */
class PgpDirectoryNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
) : ModuleNetworkCommunicator(networkCommunicator), PgpDirectoryCommunicator {

    private val pgpDirectoryOAuthScope = { pacsAndResolver: PacsAndResolver ->
        pacsAndResolver.scopeResolver.resolveScope(pacsAndResolver.pacExposer.pgpDirectoryAtHint)
    }

    private var pgpDirectoryRestInterface: PgpDirectoryRestInterface? = null

    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean =
        retrofitInterfaceType.isInstance(pgpDirectoryRestInterface)

    override fun <T> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        if (retrofitInterfaceType.isAssignableFrom(PgpDirectoryRestInterface::class.java)) {
            pgpDirectoryRestInterface = RetrofitServiceBuilder(applicationContext, pacExposer.pgpDirectoryBaseUri)
                .setOkHttpClient(okHttpClient)
                .build(PgpDirectoryRestInterface::class.java)
        } else {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }
    }

    @Throws(RequestException::class)
    override fun getPublicKey(email: String, eTag: String?): Response<ResponseBody> =
        executeNetworkCallableBlocking(
            networkCallable = { token ->
                pgpDirectoryRestInterface?.getPublicKey(token, email, eTag)
                    ?: throw ServiceNotInitializedException(PgpDirectoryRestInterface::class.java)
            },
            retrofitInterfaceType = PgpDirectoryRestInterface::class.java,
            oAuthScopeProvider = OAuthScopeProvider(pgpDirectoryOAuthScope)
        )
}
