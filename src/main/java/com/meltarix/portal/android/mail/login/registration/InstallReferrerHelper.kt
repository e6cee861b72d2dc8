package com.meltarix.portal.android.mail.login.registration

import android.content.SharedPreferences
import android.net.Uri
import androidx.core.content.edit
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * Reads the Play Store install referrer once (it is kept in the preferences afterwards) and hands it
 * on to the registration page, so a registration can be traced to the campaign that brought the app.
 */
class InstallReferrerHelper(
    private val installReferrerClient: InstallReferrerClient,
    private val sharedPreferences: SharedPreferences,
    private val loginModuleAdapter: LoginModuleAdapter,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * The registration page address, with the install referrer as a parameter when there is one.
     */
    suspend fun getRegistrationUri(): String {
        val registrationUri = loginModuleAdapter.registrationUri
        val referrer = getInstallReferrer()
        return if (referrer.isNullOrEmpty()) {
            registrationUri
        } else {
            Uri.parse(registrationUri).buildUpon()
                .appendQueryParameter(PARAMETER_REFERRER, referrer)
                .build()
                .toString()
        }
    }

    /**
     * The install referrer, null when the Play Store can't tell it.
     */
    suspend fun getInstallReferrer(): String? = withContext(dispatcher) {
        sharedPreferences.getString(KEY_INSTALL_REFERRER, null)
            ?: withTimeoutOrNull(CONNECTION_TIMEOUT_MILLIS) { readInstallReferrer() }
                ?.also { sharedPreferences.edit { putString(KEY_INSTALL_REFERRER, it) } }
    }

    private suspend fun readInstallReferrer(): String? = suspendCancellableCoroutine { continuation ->
        try {
            installReferrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    val referrer = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        try {
                            installReferrerClient.installReferrer.installReferrer
                        } catch (exception: Exception) {
                            Timber.w(exception, "Reading the install referrer failed")
                            null
                        }
                    } else {
                        Timber.d("Install referrer not available: %d", responseCode)
                        null
                    }
                    installReferrerClient.endConnection()
                    if (continuation.isActive) {
                        continuation.resume(referrer)
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }
            })
        } catch (exception: Exception) {
            Timber.w(exception, "Connecting to the install referrer service failed")
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }
    }

    companion object {
        private const val KEY_INSTALL_REFERRER = "install_referrer"
        private const val PARAMETER_REFERRER = "referrer"
        private const val CONNECTION_TIMEOUT_MILLIS = 5_000L
    }
}
