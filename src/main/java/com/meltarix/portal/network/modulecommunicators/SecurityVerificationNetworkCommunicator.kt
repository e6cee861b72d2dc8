/*
 * Issues the security verification module's three REST calls: fetch confirmation metadata, send a
 * user answer, and list unverified login obligations. Each call wraps one Retrofit service field
 * in a NetworkCallable that takes an auth token, then passes it to executeNetworkCallable with the
 * interface class and an OAuth scope provider. The fields stay null until initRetrofitService
 * builds the matching service from a PacExposer base URL, and isRetrofitServiceReady reports
 * whether that has happened.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.securityverification.UserAnswer
import com.meltarix.portal.android.securityverification.network.SecurityVerificationCommunicator
import com.meltarix.portal.android.securityverification.network.rest.ClientConfirmationPromptRestInterface
import com.meltarix.portal.android.securityverification.network.rest.ConfirmationProcessMetadataResponse
import com.meltarix.portal.android.securityverification.network.rest.ConfirmationProcessPayload
import com.meltarix.portal.android.securityverification.network.rest.SecurityVerificationAnswersPayload
import com.meltarix.portal.android.securityverification.network.rest.SecurityVerificationRestInterface
import com.meltarix.portal.android.securityverification.network.rest.UserAnswersRestInterface
import com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin.UnverifiedLoginObligationBody
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.OkHttpClient
import retrofit2.Response
import java.util.Locale

/**
 * Class for executing network calls to the security verification module.
 * The service interfaces needed by the module are dynamically initialized depending on the requested
 * Service object by the module library.
 */
class SecurityVerificationNetworkCommunicator(
        networkCommunicator: NetworkCommunicator,
        private val okHttpClient: OkHttpClient,
        private val applicationContext: Context
) : ModuleNetworkCommunicator(networkCommunicator), SecurityVerificationCommunicator   {

    /**
     * All three lambdas resolve the same hint, pacExposer.securityNotificationAtHint, through the
     * scopeResolver, so every call here requests the same OAuth scope.
     */
    private val confirmationMetadataOAuthScope: (PacsAndResolver) -> String = { pacsAndResolver: PacsAndResolver -> pacsAndResolver.scopeResolver.resolveScope(pacsAndResolver.pacExposer.securityNotificationAtHint) }
    private val userAnswerOAuthScope: (PacsAndResolver) -> String = { pacsAndResolver: PacsAndResolver -> pacsAndResolver.scopeResolver.resolveScope(pacsAndResolver.pacExposer.securityNotificationAtHint) }
    private val confirmationProcessOAuthScope: (PacsAndResolver) -> String = { pacsAndResolver: PacsAndResolver -> pacsAndResolver.scopeResolver.resolveScope(pacsAndResolver.pacExposer.securityNotificationAtHint) }

    /**
     * These are assigned only by initRetrofitService. The callables read them when they run, not
     * when they are built, so a service assigned in between is still used.
     */
    private var confirmationMetadataService: SecurityVerificationRestInterface? = null
    private var userAnswerService: UserAnswersRestInterface? = null
    private var confirmationProcessesService: ClientConfirmationPromptRestInterface? = null

    /**
     * isInstance is false for null, so this is true only once an assigned field implements the
     * requested type. Every field is checked, not only the one that matches.
     */
    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean =
            retrofitInterfaceType.isInstance(confirmationMetadataService) ||
                    retrofitInterfaceType.isInstance(userAnswerService) ||
                    retrofitInterfaceType.isInstance(confirmationProcessesService)

    override fun <T> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        when {
            // isAssignableFrom is true when the listed interface is the requested type or a
            // subtype of it. The branches are tried in order and the first match wins, so a
            // supertype shared by several interfaces would only initialize the metadata service.
            retrofitInterfaceType.isAssignableFrom(SecurityVerificationRestInterface::class.java) -> {
                val baseUrl = pacExposer.securityNotificationLoginMetadata
                confirmationMetadataService= createRestService(baseUrl, SecurityVerificationRestInterface::class.java)
            }
            retrofitInterfaceType.isAssignableFrom(UserAnswersRestInterface::class.java) -> {
                val baseUrl = pacExposer.securityNotificationAnswersUri
                userAnswerService = createRestService(baseUrl, UserAnswersRestInterface::class.java)
            }
            retrofitInterfaceType.isAssignableFrom(ClientConfirmationPromptRestInterface::class.java) -> {
                val baseUrl = pacExposer.securityNotificationPromptUri
                confirmationProcessesService = createRestService(baseUrl, ClientConfirmationPromptRestInterface::class.java)
            }
            else -> {
                // This is reached by any type that none of the three interfaces can be assigned
                // to.
                throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
            }
        }
    }

    /**
     * Every service shares the injected OkHttpClient; only the base URL differs.
     */
    private fun <T : Any> createRestService(baseUrl: String, service: Class<T>): T =
            RetrofitServiceBuilder(applicationContext, baseUrl)
                .setOkHttpClient(okHttpClient)
                .build(service)

    override suspend fun requestConfirmationMetadata(
            confirmationUuid: String
    ): retrofit2.Response<ConfirmationProcessMetadataResponse> {
        // The token is supplied by whoever invokes the callable. The locale is read each time the
        // callable runs.
        val callable = NetworkCallable { authToken ->
            // default locale in language tag form, e.g. "de_DE" becomes "de-de"
            val acceptLanguageLocale = Locale.getDefault().toString().lowercase(Locale.getDefault()).replace("_", "-")
            // If the service is null, the safe call yields null and the elvis throws
            // ServiceNotInitializedException for the same interface that is passed to
            // executeNetworkCallable.
            confirmationMetadataService?.confirmationProcessMetadata(authToken, acceptLanguageLocale, ConfirmationProcessPayload(confirmationUuid))
                    ?: throw ServiceNotInitializedException(SecurityVerificationRestInterface::class.java)
        }
        // The interface class and scope provider here must match the service the callable uses.
        return executeNetworkCallable(callable, SecurityVerificationRestInterface::class.java, OAuthScopeProvider(confirmationMetadataOAuthScope))
    }

    override suspend fun sendUserAnswer(
            confirmationUuid: String,
            userAnswer: UserAnswer
    ): retrofit2.Response<Any> {
        // The UUID and the answer travel together in one payload, and the response body is
        // untyped.
        val callable = NetworkCallable { authToken ->
            userAnswerService?.securityVerificationAnswers(authToken, SecurityVerificationAnswersPayload(confirmationUuid, userAnswer))
                    ?: throw ServiceNotInitializedException(UserAnswersRestInterface::class.java)
        }
        return executeNetworkCallable(callable, UserAnswersRestInterface::class.java, OAuthScopeProvider(userAnswerOAuthScope))
    }

    override suspend fun requestUnverifiedLoginObligation(): retrofit2.Response<List<UnverifiedLoginObligationBody>> {
        // Unlike the other calls, this one sends only the auth token with no payload.
        val callable = NetworkCallable { authToken ->
            confirmationProcessesService?.getConfirmationProcesses(authToken)
                    ?: throw ServiceNotInitializedException(
                            ClientConfirmationPromptRestInterface::class.java
                    )
        }
        return executeNetworkCallable(callable, ClientConfirmationPromptRestInterface::class.java, OAuthScopeProvider(confirmationProcessOAuthScope))
    }
}
