/*
 * Supplies the tracking module with its configuration, account details and device state by
 * implementing Tracking2ModuleAdapter. Configuration values are read from and written to
 * tracking2ConfigurationProvider. Account-dependent calls first resolve the account from
 * preferences by uid and return null or false when no account is found. Device details come from
 * the application context and connectivityManagerWrapper. The suspend account lookups switch to
 * backgroundDispatcher, which is Dispatchers.IO unless the caller passes another dispatcher.
 */
package com.meltarix.portal.tracking2

import android.app.Application
import android.content.res.Configuration
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.model.ClientInfoData
import com.meltarix.portal.android.mail.tracking2.model.ScreenOrientation
import com.meltarix.portal.android.mail.tracking2.model.Tracking2Brand
import com.meltarix.portal.featuretoggle.features.Tracking2ConfigurationProvider
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.modulecommunicators.Tracking2Communicator
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Tracking2Adapter(
    private val tracking2ConfigurationProvider: Tracking2ConfigurationProvider,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val preferences: Preferences,
    private val applicationContext: Application,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Tracking2ModuleAdapter {

    /**
     * Lazy, so the UserAgentIdProvider is built from the application context only on the first
     * getUaId call and then reused.
     */
    private val userAgentIdProvider: UserAgentIdProvider by lazy { UserAgentIdProvider(applicationContext) }

    /**
     * Passes a fixed false argument to the provider's check.
     */
    override suspend fun isTracking2Enabled() =
        tracking2ConfigurationProvider.isTracking2Enabled(false)

    override suspend fun getExpireThresholdInMinutes() =
        tracking2ConfigurationProvider.getExpireThresholdInMinutes()

    override suspend fun getMaxEventsCountToStore() =
        tracking2ConfigurationProvider.getMaxEventCountToStore()

    /**
     * Returns null when no account matches the uid or when the account yields no account id.
     * Otherwise it returns the communicator keyed by that id. Unlike the suspend lookups below,
     * this runs on the caller's thread.
     */
    override fun getTracking2Communicator(accountUid: String): Tracking2Communicator? {
        val account = preferences.getAccount(accountUid)
        val accountId = account?.toAccountId()
        return if (accountId != null) {
            mailCommunicatorProvider.getTracking2NetworkCommunicator(accountId)
        } else {
            null
        }
    }

    override fun getTracking2BaseUrl(): String {
        TODO(
            "Where to get the baseUrl from? We need it in case there is no related account, but the url is in the MobileMailContext that we fetch with an accessToken. The current decision is to not handle this case for now." +
                        "In the first MVP of Tracking2.0, we only need to handle logged-in trackings."
        )
    }

    override suspend fun getBatchSize() = tracking2ConfigurationProvider.getBatchSize()

    /**
     * The configured seconds are turned into an Int and multiplied by 1_000 in Int arithmetic
     * before widening to Long. For example, 30 seconds gives 30_000 ms.
     */
    override suspend fun getSendIntervalInMillis() =
        (tracking2ConfigurationProvider.getSendIntervalInSeconds().toInt() * 1_000).toLong()

    /**
     * The stored value is what getLastTrackingTime later reads back from the same provider.
     */
    override suspend fun saveLastTrackingTime(currentTimeMillis: Long) {
        tracking2ConfigurationProvider.setLastSendTrackingTime(currentTimeMillis)
    }

    override suspend fun getLastTrackingTime() =
        tracking2ConfigurationProvider.getLastSendTrackingTime()

    @SuppressWarnings("detekt.ComplexMethod")
    override fun getAppBrand(): Tracking2Brand {
        // Codes 0, 5 and 6 share one brand, while codes 1, 2 and 3 each map to their own. Any
        // other code throws an IllegalStateException through error, with the code in its message.
        return when (val brand: Int = BrandHelper.detectBrand(applicationContext)) {
            0, 5, 6 -> Tracking2Brand.GMX
            1 -> Tracking2Brand.WEBDE
            2 -> Tracking2Brand.MAILCOM
            3 -> Tracking2Brand.EUE
            else -> error("Unknown App brand detected: $brand")
        }
    }

    override fun getClientInfo(accountUid: String): ClientInfoData {
        // Offline is decided first. When connected, wifi is checked before mobile, so a device
        // with both reports WIFI. A connection with neither reports UNKNOWN.
        val networkType = if (connectivityManagerWrapper.isConnectedToInternet()) {
            when {
                connectivityManagerWrapper.hasWifi() -> ClientInfoRepresentationV1.ConnectionType.WIFI
                connectivityManagerWrapper.hasMobileInternet() -> ClientInfoRepresentationV1.ConnectionType.CELL
                else -> ClientInfoRepresentationV1.ConnectionType.UNKNOWN
            }
        } else {
            ClientInfoRepresentationV1.ConnectionType.OFFLINE
        }

        val locale = Locale.getDefault()
        val resources = applicationContext.resources

        val configuration = resources.configuration
        // Built from the default locale at call time, so a locale change between calls shows up in
        // the next result.
        val languageTag = locale.toLanguageTag()
        // Only landscape maps to LANDSCAPE; every other configuration orientation value is
        // reported as portrait.
        val orientation = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ScreenOrientation.LANDSCAPE
        } else {
            ScreenOrientation.PORTRAIT
        }
        // These are the configuration's dp sizes, not pixel sizes.
        val screenHeight = configuration.screenHeightDp
        val screenWidth = configuration.screenWidthDp

        // The configuration's densityDpi is what gets reported as screenPpi.
        val densityDpi = configuration.densityDpi

        return ClientInfoData(
            connectionType = networkType,
            deviceLanguage = languageTag,
            screenOrientation = orientation,
            screenHeight = screenHeight,
            screenWidth = screenWidth,
            screenPpi = densityDpi
        )
    }

    /**
     * Both the account lookup and the pay-mail check run on backgroundDispatcher. A fresh
     * PayMailManager is created on every call and queried with the account's databaseId. A missing
     * account yields false.
     */
    override suspend fun isPayMailer(accountUid: String): Boolean = withContext(backgroundDispatcher) {
        val account = preferences.getAccount(accountUid)
        val accountId = account?.toAccountId()
        if (accountId != null) {
            PayMailManager(applicationContext, preferences)
                .isPayMailAccount(accountId.databaseId)
        } else {
            false
        }
    }

    /**
     * Null when the account is missing or carries no tcString.
     */
    override suspend fun getTcString(accountUid: String): String? = withContext(backgroundDispatcher) {
        val account = preferences.getAccount(accountUid)
        account?.tcString
    }

    /**
     * Null when the account is missing or has no hashed id.
     */
    override suspend fun getHashedAccountId(accountUid: String): String? = withContext(backgroundDispatcher) {
        val account = preferences.getAccount(accountUid)
        account?.hashedAccountId
    }

    override fun getUaId(): String = userAgentIdProvider.getUserAgentId()

    /**
     * A fixed id returned whichever brand getAppBrand detects.
     */
    override val applicationId = "de.web.mobile.android.mail"
}
