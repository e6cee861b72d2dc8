/*
 * Creates and logs in a new mail account for a provider, either from a username and password or
 * from an authorization code, and rolls the account back on failure. Each setUpAccount creates the
 * account through the module adapter, clears the refresh-token cleanup flag for OAuth2 accounts,
 * logs in, then runs the adapter's after-login steps. The password path picks a login controller
 * by authentication method and checks contact sync eligibility, which for some accounts needs a
 * blocking HTTP lookup. The code path instead adds the account to preferences and verifies its
 * identity. Every failure deletes any created account and is raised as an
 * AutomaticAccountSetupException with a numeric code.
 */
package com.meltarix.portal.authentication.login

import android.annotation.SuppressLint
import android.content.Context
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.mail.account.data.AuthenticationMethod
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer
import com.meltarix.portal.authentication.login.legacy.LegacyLoginController
import com.meltarix.portal.authentication.setup.Provider
import java.io.IOException
import javax.inject.Named
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

@Suppress("LongParameterList")
class RestAccountSetUpController (
    private val moduleAdapter: AuthenticationModuleAdapter,
    private val loginController: OAuth2LoginController,
    private val preferences: PreferencesInterface,
    @Named("nonRedirect") private val nonRedirectOkHttpClient: OkHttpClient,
    private val okHttpClient: OkHttpClient,
    private val context: Context) : AccountSetUpInterface {

    @SuppressLint("ApplySharedPref")
    override suspend fun setUpAccount(
        username: String,
        password: String,
        provider: Provider
    ): AccountInterfaceJava {
        // Declared outside the try so the catch blocks can delete it; it stays null if
        // createNewAccount itself throws, and then nothing is cleaned up.
        var account: AccountInterfaceJava? = null
        return try {
            account = moduleAdapter.createNewAccount(
                username,
                password,
                provider.euebrand,
                provider.incoming.incomingUriTemplate
            )
            configOAuth2Migration(account)
            // This local shadows the injected loginController field; for LEGACY_TOKEN accounts it
            // is a freshly built legacy controller.
            val loginController = getLoginController(account.authenticationMethod, provider)
            loginController.login(account, username, password)
            // May throw IOException when the type lookup fails, which lands in the network branch
            // below and yields code 1.
            checkIfAccountCanUseContactSync(account)
            moduleAdapter.doAfterLoginSteps(account)
            account
        } catch (e: java.io.IOException) {
            Timber.e(e, "Network problems")
            cleanUpAccount(account)
            throw AutomaticAccountSetupException(1)
        } catch (e: LoginException) {
            Timber.e(e, "LegacyLoginException: Status: " + e.status + " Reason: " + e.reason)
            cleanUpAccount(account)
            throw convertLoginException(e)
        } catch (e: AutomaticAccountSetupException) {
            Timber.e(e, "AutomaticAccountSetupException")
            cleanUpAccount(account)
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Exception")
            cleanUpAccount(account)
            throw AutomaticAccountSetupException(3)
        }
    }

    private fun cleanUpAccount(account: AccountInterfaceJava?) {
        account?.let {
            preferences.deleteAccount(it)
        }
    }

    /**
     * For OAuth2 accounts only, writes false under "<uuid>.should_clean_refresh_token" in a
     * private preferences file; any error is logged and swallowed so setup carries on.
     */
    private fun configOAuth2Migration(account: AccountInterfaceJava){
        try {
            if (account.authenticationMethod == AuthenticationMethod.OAUTH2) {
                val prefs = context.getSharedPreferences(
                    "com.meltarix.android.clean_refresh_token",
                    Context.MODE_PRIVATE
                )

                prefs.edit()
                    .putBoolean(account.uuid + ".should_clean_refresh_token", false).apply()
            }
        } catch (e: Exception){
            Timber.e(e)
        }
    }

    @SuppressLint("ApplySharedPref")
    override suspend fun setUpAccount(
        username: String,
        authorizationCodeContainer: AuthorizationCodeContainer,
        provider: Provider
    ): AccountInterfaceJava {
        var account: AccountInterfaceJava? = null
        return try {
            account = moduleAdapter.createNewAccount(
                username,
                authorizationCodeContainer.authorizationCode,
                authorizationCodeContainer.eueBrand,
                provider.incoming.incomingUriTemplate
            )
            configOAuth2Migration(account)
            // This path has no LoginException branch, so a login failure here reaches the generic
            // branch and becomes code 3.
            loginController.login(account, authorizationCodeContainer)
            preferences.addNewAccount(account)
            moduleAdapter.verifyCorrectIdentity(account)
            moduleAdapter.doAfterLoginSteps(account)
            account
        } catch (e: java.io.IOException) {
            Timber.e(e, "Network problems")
            cleanUpAccount(account)
            throw AutomaticAccountSetupException(1)
        } catch (e: AutomaticAccountSetupException) {
            Timber.e(e, "AutomaticAccountSetupException")
            cleanUpAccount(account)
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Exception")
            cleanUpAccount(account)
            throw AutomaticAccountSetupException(3)
        }
    }

    @Suppress("ThrowsCount")
    internal fun getLoginController(
        authenticationMethod: AuthenticationMethod,
        provider: Provider
    ): RestLoginController {
        // Builds a new LegacyLoginController on each call, bound to the non-redirect client and
        // the given provider; any other method reuses the injected OAuth2 controller.
        return if (authenticationMethod == AuthenticationMethod.LEGACY_TOKEN) {
            val loginController = LegacyLoginController(context, nonRedirectOkHttpClient)
            loginController.provider = provider
            loginController
        } else loginController
    }

    // Maps the login failure reason to the setup error code
    private fun convertLoginException(e: LoginException): AutomaticAccountSetupException {
        // Status 0 with reason 21 gives code 4, and status 0 with reason 20 gives code 0; any
        // other pair, such as status 1 with reason 20, gives code 3.
        return if (e.status == 0 && e.reason == 21) {
            AutomaticAccountSetupException(4)
        } else if (e.status == 0 && e.reason == 20) {
            AutomaticAccountSetupException(0)
        } else AutomaticAccountSetupException(3)
    }

    @Throws(IOException::class)
    fun checkIfAccountCanUseContactSync(account: AccountInterfaceJava) {
        // Accounts of these four brands are enabled without a network call, other EUE accounts ask
        // the remote service, and all remaining accounts are disabled.
        if (account.isWEBDE || account.isGMXCom || account.isGMXNet || account.isMailcom) {
            account.setCanUseContactSync(true)
        } else if (account.isEue) {
            val response = callOXJumpService(account)
            if (!response.isSuccessful) {
                throw java.io.IOException("Could not get OXType of account")
            }
            val responseBody = response.body
            // Enabled only when the body text is exactly "NONE"; a null body compares as false.
            account.setCanUseContactSync("NONE" == responseBody?.string())
        } else {
            account.setCanUseContactSync(false)
        }
    }

    @Throws(IOException::class)
    fun callOXJumpService(account: AccountInterfaceJava): Response {
        val url = "https://oxjump.mailservice.example/getOxType".toHttpUrl().newBuilder()
            .addQueryParameter("account", account.email)
            .build()
        val request = Request.Builder().url(url).build()
        // Uses the default client rather than the non-redirect one and blocks the calling thread
        // until the response arrives.
        return okHttpClient.newCall(request).execute()
    }
}
