/*
 * Wires a CoCos request from configuration. Each executeCocosRequest call builds a fresh Retrofit
 * interface on the given OkHttpClient, puts it with the bundle id, draft flag and configuration
 * type into a new CocosBackend, and runs that backend with the configured CocosContext. Results
 * therefore reach the callback on the calling thread.
 */
package com.meltarix.portal.android.cocos

import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import com.meltarix.portal.android.cocos.configurationtypes.ConfigurationType
import com.meltarix.portal.android.cocos.deserialization.JacksonConverterFactory
import kotlin.jvm.JvmOverloads
import okhttp3.OkHttpClient
import retrofit2.Retrofit

open class DefaultCocosRequestExecutor<DOCUMENT : Any> @JvmOverloads constructor(
    private val cocosConfiguration: CocosConfiguration,
    private val cocosType: CocosType,
    private val useDraftCocos: Boolean = false,
    private val configType: ConfigurationType = AppConfigurationType(),
    private val okHttpClient: OkHttpClient
) : CocosRequestExecutor<DOCUMENT> {

    override fun executeCocosRequest(callback: CocosCallback<DOCUMENT>) {
        val cocosBackend = CocosBackend(
            backendInterface = createCocosRestInterface(),
            configType = configType,
            bundleId = cocosConfiguration.cocosBundleId,
            useDraftCocos = useDraftCocos,
            callback = callback,
            cocosType = cocosType
        )
        cocosBackend.executeCocosRequest(cocosContext = cocosConfiguration.cocosContext)
    }

    private fun createCocosRestInterface(): CocosRestInterface {
        // The Jackson factory only serializes the request body. Responses stay raw ResponseBody
        // objects for CocosBackend to parse itself.
        return Retrofit.Builder()
            .baseUrl(appendSlashIfNecessary(cocosConfiguration.cocosEndpointUrl))
            .addConverterFactory(JacksonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(CocosRestInterface::class.java)
    }

    private fun appendSlashIfNecessary(endPointUrl: String): String {
        // Retrofit rejects a base URL without a trailing slash. So "abc/api" becomes "abc/api/",
        // and a URL already ending in "/" is returned unchanged.
        if (endPointUrl.endsWith("/")) {
            return endPointUrl
        }
        return "$endPointUrl/"
    }
}
