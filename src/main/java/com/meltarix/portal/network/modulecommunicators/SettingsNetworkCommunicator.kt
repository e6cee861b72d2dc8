/*
 * Exposes suspend calls that read, delete and write one boolean mail setting through a Retrofit
 * MailSettingsRestInterface, on top of ModuleNetworkCommunicator. The service field stays null
 * until initRetrofitService builds it, so isRetrofitServiceReady reports false until then. Each
 * public method wraps its REST call in a NetworkCallable and hands it to executeNetworkCallable,
 * together with the interface type and the mail scope lambda. executeNetworkCallable supplies the
 * callable's argument.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailSettingsRestInterface
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response

class SettingsNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) : ModuleNetworkCommunicator(networkCommunicator) {

    /**
     * Shared by all three calls. Null means not built yet, and then each callable throws
     * ServiceNotInitializedException.
     */
    private var mailSettingsRestService: MailSettingsRestInterface? = null

    /**
     * Resolves the scope from the mail service hint of whichever PacsAndResolver each call
     * receives, rather than fixing it at construction.
     */
    private val mailSettingsOAuthScope = { pacsAndResolver: PacsAndResolver ->
        pacsAndResolver.scopeResolver.resolveScope(pacsAndResolver.pacExposer.mailServiceAtHint)
    }

    /**
     * isInstance returns false for null, so this stays false until initRetrofitService has run.
     */
    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean =
        retrofitInterfaceType.isInstance(mailSettingsRestService)

    override fun <T> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        // isAssignableFrom accepts MailSettingsRestInterface itself or any supertype, such as
        // Any::class.java, and in both cases builds the mail settings service. Any other type
        // throws and leaves the field unchanged.
        if (retrofitInterfaceType.isAssignableFrom(MailSettingsRestInterface::class.java)) {
            mailSettingsRestService = RetrofitServiceBuilder(applicationContext, pacExposer.mailServiceBaseUri)
                .setOkHttpClient(okHttpClient)
                .build(MailSettingsRestInterface::class.java)
        } else {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }
    }

    @Throws(RequestException::class, LoginException::class)
    suspend fun getSetting(setting: Setting): Response<Boolean> = executeNetworkCallable(
        NetworkCallable {
            // it is the value executeNetworkCallable passes in, and setting.key selects which
            // setting is read.
            mailSettingsRestService?.getSetting(it, "text/plain", setting.key)
                ?: throw ServiceNotInitializedException(MailSettingsRestInterface::class.java)
        },
        MailSettingsRestInterface::class.java,
        mailSettingsOAuthScope
    )

    @Throws(RequestException::class, LoginException::class)
    suspend fun deleteSetting(setting: Setting): Response<ResponseBody?>? = executeNetworkCallable(
        NetworkCallable {
            mailSettingsRestService?.deleteSetting(it, setting.key)
                ?: throw ServiceNotInitializedException(MailSettingsRestInterface::class.java)
        },
        MailSettingsRestInterface::class.java,
        mailSettingsOAuthScope
    )

    @Throws(RequestException::class, LoginException::class)
    suspend fun postSetting(setting: Setting, value: Boolean): Response<ResponseBody?> =
        executeNetworkCallable(
            NetworkCallable {
                mailSettingsRestService?.postSetting(
                    it,
                    "text/plain",
                    "text/plain",
                    setting.key,
                    value
                ) ?: throw ServiceNotInitializedException(MailSettingsRestInterface::class.java)
            },
            MailSettingsRestInterface::class.java,
            mailSettingsOAuthScope
        )
}
