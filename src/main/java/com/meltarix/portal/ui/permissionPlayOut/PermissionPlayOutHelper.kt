package com.meltarix.portal.ui.permissionPlayOut

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock
import com.meltarix.portal.manager.PermissionPlayOutMode
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.util.TimeProvider
import com.meltarix.portal.util.TimeTracker
import timber.log.Timber
import java.io.IOException
import java.util.Locale

/**
 * Shared logic of the permission play-out (PPP): the stored check/show bookkeeping per account,
 * the limits from the CoCos configuration (PermissionPlayOutConfigBlock), building the
 * [PPPSettings] for a layer and the fragment plumbing used by the hosting activities.
 *
 * The blocking members (getPPPSettings, getForcedLayer) reach the network and must not run on the
 * main thread.
 */
class PermissionPlayOutHelper(
    private val context: Context,
    private val featureManager: FeatureManager,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val permissionPlayOutConfigBlock: PermissionPlayOutConfigBlock,
    private val tracker: Tracker,
    private val mailAppMonProxy: MailAppMonProxy,
    private val timeProvider: TimeProvider,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val timeTracker: TimeTracker,
    private val trackFreeHelper: PermissionPlayoutTrackFreeHelper,
    private val consentStatusProvider: ConsentStatusProvider,
    private val trackingModuleAdapter: TrackingModulePlugin,
    private val preferences: Preferences,
) {

    private val pref: SharedPreferences by lazy(PermissionPlayOutHelperPreferencesLoader(context))

    /**
     * How long a shown layer may stay open before it is removed (the access token the page works
     * with does not outlive this).
     */
    val maxPPPValidityTime: Long
        get() = MAX_PPP_VALIDITY_TIME

    /**
     * How long the page may take from the WebView's init until it reports that it is shown.
     */
    val maxTimeForPPPShowCallback: Long
        get() = permissionPlayOutConfigBlock.initToShowMaxTime

    /**
     * Whether back may close a visible layer before its close button is enabled.
     */
    val isBackButtonAllowed: Boolean
        get() = permissionPlayOutConfigBlock.isBackButtonAllowed

    fun getPPPMode(): PermissionPlayOutMode = permissionPlayOutConfigBlock.mode

    fun getMaxTimeForAccessTokenCreation(): Long = permissionPlayOutConfigBlock.accessTokenMaxTime

    /**
     * A LeadgenAd layer brings its own close button delay; every other use case takes the
     * configured one.
     */
    fun getCloseActionTimer(usecase: Usecase): Long = when (usecase) {
        is Usecase.LeadgenAd -> usecase.closeButtonDelay
        else -> permissionPlayOutConfigBlock.closeActionTimer
    }

    // Bookkeeping per account uuid; 0 means never.

    fun getLastChecked(accountUuid: String): Long = pref.getLong(KEY_LAST_CHECKED + accountUuid, 0L)

    fun setLastChecked(accountUuid: String) {
        pref.edit().putLong(KEY_LAST_CHECKED + accountUuid, timeProvider.currentTimeMillis).apply()
    }

    fun getLastShown(accountUuid: String): Long = pref.getLong(KEY_LAST_SHOWN + accountUuid, 0L)

    fun setLastShown(accountUuid: String) {
        pref.edit().putLong(KEY_LAST_SHOWN + accountUuid, timeProvider.currentTimeMillis).apply()
    }

    /**
     * Forgets when the account was last checked and shown, so the next app start may offer the
     * layer again.
     */
    fun resetAccountLastCheckedAndLastShown(accountUuid: String) {
        pref.edit()
            .remove(KEY_LAST_CHECKED + accountUuid)
            .remove(KEY_LAST_SHOWN + accountUuid)
            .apply()
    }

    /**
     * Conditions every use case needs: play-out enabled in the configuration, a layer to show and
     * a network connection.
     */
    fun canInitPppBaseConditions(layer: String?): Boolean {
        if (!permissionPlayOutConfigBlock.isPermissionPlayOutEnabled) {
            Timber.v("PPP is disabled by configuration")
            return false
        }
        if (layer == null) {
            Timber.v("PPP has no layer to show")
            return false
        }
        if (!connectivityManagerWrapper.isConnectedToInternet()) {
            Timber.v("PPP needs a network connection")
            return false
        }
        return true
    }

    /**
     * The app start check additionally needs the PERMISSION_PLAY_OUT feature for the account, the
     * check interval to have passed since the last check and the show interval since the layer
     * was last shown.
     */
    fun canInitAppstartPpp(accountUuid: String): Boolean {
        if (!canInitPppBaseConditions(layer = "")) {
            return false
        }
        val account = preferences.getAccount(accountUuid) ?: return false
        if (!featureManager.isFeatureActivatedForAccount(account, FeatureEnum.PERMISSION_PLAY_OUT)) {
            Timber.v("PPP feature is not activated for the account")
            return false
        }
        val now = timeProvider.currentTimeMillis
        if (now - getLastChecked(accountUuid) < permissionPlayOutConfigBlock.checkInterval) {
            Timber.v("PPP check interval has not passed yet")
            return false
        }
        if (now - getLastShown(accountUuid) < permissionPlayOutConfigBlock.showInterval) {
            Timber.v("PPP show interval has not passed yet")
            return false
        }
        return true
    }

    /**
     * Asks TraCo for the layer to force on the account; an empty string means none. Blocking.
     */
    @Throws(IOException::class)
    fun getForcedLayer(account: Account): String {
        val response = mailCommunicatorProvider.getMailCommunicator(account.uuid).getNextShowLayer()
        if (!response.isSuccessful) {
            throw IOException("nextforcedlayer request failed with HTTP ${response.code()}")
        }
        return response.body()?.nextShowLayer.orEmpty()
    }

    /**
     * Builds the settings handed to the layer page: its URL, the portal data, a PPP access token
     * and the consent parameters of the use case. An empty or null [forcedLayer] opens the campaign
     * mode; a null [userAgentId] is sent as empty.
     * Blocking; throws IOException when no URL or access token can be had.
     */
    @Throws(IOException::class)
    fun getPPPSettings(account: Account, usecase: Usecase, forcedLayer: String? = "", userAgentId: String?): PPPSettings {
        val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.uuid)
        val portal = getPortal(account)
        val url = mailCommunicator.getPPPLandingUri()
            ?: UPPUrlHelper.getUPPUrl(portal)
            ?: throw IOException("no permission play-out URL for portal '$portal'")
        val accessToken = mailCommunicator.getPPPAccessToken(permissionPlayOutConfigBlock.tokenExpiryThreshold)
            ?: throw IOException("no permission play-out access token")

        val baseParameters = ConsentParameters.BaseParameters(
            email = account.email.orEmpty(),
            mobileAppPurchase = trackFreeHelper.isTrackFreeUpsellAvailable(account),
            mobileAppPurchaseUrl = trackFreeHelper.getMobilePurchaseUrl(),
            uaId = userAgentId.orEmpty(),
            euconsent = consentStatusProvider.getTcString(account.id),
            appEnvironment = APP_ENVIRONMENT,
            nativeAppName = context.packageName,
            nativeAppVersion = trackingModuleAdapter.appInfo.versionNameAndCalculatedVersionCode,
            applicationArea = APPLICATION_AREA,
            brand = account.accountBrand,
            abrand = account.accountBrand,
            addressCountry = account.countryCodeIso.orEmpty().lowercase(Locale.ROOT),
        )
        val consentParameters = when (usecase) {
            is Usecase.LeadgenAd -> ConsentParametersForLeadGen(baseParameters, usecase.funnelId)
            is Usecase.Privacy -> ConsentParametersForPrivacy(baseParameters, usecase.layer)
            is Usecase.Appstart -> ConsentParametersForPPP(baseParameters)
        }
        return PPPSettings(
            url = url,
            portal = portal,
            category = APPLICATION_AREA,
            section = usecase.toString(),
            xUIApp = X_UI_APP,
            accessToken = accessToken,
            consentParameters = consentParameters,
            touchpointName = "$TOUCHPOINT_PREFIX$usecase",
            touchpointReference = context.packageName,
            forcePermissionLayer = forcedLayer.orEmpty(),
        )
    }

    /**
     * Tracks the durations since the access token request, the WebView init and the page's ready
     * call for the given step, together with the layer and the connection type.
     */
    fun trackTimings(trackerSection: HostTrackerSection, pppSettings: PPPSettings, accountId: Long, layerTrackingData: String?) {
        val durationSinceAccessToken = timeTracker.trackIntermediate(LABEL_SINCE_ACCESS_TOKEN)
        val durationSinceInit = timeTracker.trackIntermediate(LABEL_SINCE_INIT)
        val durationSinceReady = timeTracker.trackIntermediate(LABEL_SINCE_READY)
        val connectionType = connectivityManagerWrapper.getActiveNetworkTypeName().lowercase(Locale.getDefault())
        val trackingData = "$LABEL_SINCE_ACCESS_TOKEN=$durationSinceAccessToken" +
            "&$LABEL_SINCE_INIT=$durationSinceInit" +
            "&$LABEL_SINCE_READY=$durationSinceReady" +
            "&permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}" +
            "&connectionType=$connectionType" +
            getActivityLabelToAdd(layerTrackingData)
        tracker.callTracker(accountId, trackerSection, trackingData)
        mailAppMonProxy.sendEvent(SingleDurationEvent("ppp_duration_from_access_token_to_${pppSettings.pppMode}_layer", durationSinceAccessToken))
    }

    /**
     * Adds the headless logic fragment for the given container once; a fragment already in the
     * manager (e.g. retained over a configuration change) is kept.
     */
    fun addPPPLogicFragment(fragmentManager: FragmentManager, container: PPPContainer) {
        if (findLogicFragment(fragmentManager) == null) {
            fragmentManager.beginTransaction()
                .add(PermissionPlayOutLogicFragment.newInstance(container), PermissionPlayOutLogicFragment.TAG)
                .commit()
        }
    }

    fun findLogicFragment(fragmentManager: FragmentManager): PermissionPlayOutLogicFragment? =
        fragmentManager.findFragmentByTag(PermissionPlayOutLogicFragment.TAG) as? PermissionPlayOutLogicFragment

    /**
     * Gives an open layer, or the spinner of a loading forced layer, the back press. Returns false
     * when neither is there. When the layer takes the back press and there is no back stack entry
     * left to pop, [onNothingToPop] is called (the screen usually finishes).
     */
    fun letPPPHandleBack(fragmentManager: FragmentManager, onNothingToPop: () -> Unit): Boolean {
        val pppFragment = fragmentManager.findFragmentByTag(PPP_DIALOG_TAG) as? PermissionPlayOutDialogFragment
        if (pppFragment != null) {
            if (pppFragment.onBackPressed()) {
                PermissionPlayOutHelperBackClosedLayerLogger.invoke()
                if (!fragmentManager.popBackStackImmediate()) {
                    onNothingToPop()
                }
            } else {
                PermissionPlayOutHelperBackBlockedByLayerLogger.invoke()
            }
            return true
        }
        if (fragmentManager.findFragmentByTag(PermissionPlayOutProgressFragment.TAG) != null) {
            PermissionPlayOutHelperBackBlockedBySpinnerLogger.invoke()
            return true
        }
        return false
    }

    /**
     * The UPP portal id of the account's brand and country, e.g. "gmxat" for an Austrian GMX
     * account; accounts of other brands give their brand name.
     */
    private fun getPortal(account: Account): String {
        val country = account.countryCodeIso.orEmpty().lowercase(Locale.ROOT)
        return when {
            account.isWEBDE -> "webde"
            account.isMailcom -> "mailcom"
            account.isGMXNet -> when (country) {
                "at" -> "gmxat"
                "ch" -> "gmxch"
                else -> "gmx"
            }
            account.isGMXCom -> when (country) {
                "es" -> "gmxes"
                "fr" -> "gmxfr"
                "gb", "uk" -> "gmxcouk"
                else -> "gmxcom"
            }
            else -> account.accountBrand
        }
    }

    companion object {
        private const val KEY_LAST_CHECKED = "ppp.lastChecked."
        private const val KEY_LAST_SHOWN = "ppp.lastShown."

        private const val PPP_DIALOG_TAG = "PermissionPlayOutDialogFragment"

        private const val LABEL_SINCE_ACCESS_TOKEN = "durationsinceaccesstoken"
        private const val LABEL_SINCE_INIT = "durationsinceinit"
        private const val LABEL_SINCE_READY = "durationsinceready"

        private const val APP_ENVIRONMENT = "live"
        private const val APPLICATION_AREA = "mail"
        private const val X_UI_APP = "mail_app_android"
        private const val TOUCHPOINT_PREFIX = "app_and/"

        /** 30 minutes. */
        private const val MAX_PPP_VALIDITY_TIME = 30 * 60 * 1000L
    }
}
