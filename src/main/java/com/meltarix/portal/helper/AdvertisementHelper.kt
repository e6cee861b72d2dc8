/*
 * Builds ad configurations and ad targeting data for one account. Construction injects the
 * dependencies first and then resolves the account and its MobsiManager, so both are ready before
 * any method runs. createAdConfiguration pairs a network from AdNetworkFactory with the
 * placement's probability. The Observable variant does the same work, but only when subscribed.
 * getAdTargeting gathers profile fields from MobsiManager, consent strings from
 * ConsentStatusProvider and per-account feature flags into one AdTargeting.
 */
package com.meltarix.portal.helper

import android.app.Activity
import android.text.TextUtils
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.AdConfiguration
import com.meltarix.portal.ads.AdController
import com.meltarix.portal.ads.AdNetworkFactory
import com.meltarix.portal.ads.AdPlacement
import com.meltarix.portal.ads.AdTargeting
import com.meltarix.portal.ads.ApplicationHelper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.consents.TracoUserConsentStorage
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.MobsiManager
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.jvm.JvmOverloads

/**
 * A null uid is allowed and takes the default-account branch in init.
 */
class AdvertisementHelper @JvmOverloads constructor(private val accountUid: String?) {

    @Inject
    internal lateinit var adNetworkFactory: AdNetworkFactory

    @Inject
    internal lateinit var applicationHelper: ApplicationHelper

    @Inject
    internal lateinit var mailApplication: MailApplication

    @Inject
    internal lateinit var consentStatusProvider: ConsentStatusProvider

    @Inject
    internal lateinit var featureManager: FeatureManager

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var accountPreferences: Preferences

    /**
     * Null when no account could be resolved, in which case every profile field in getAdTargeting
     * is null.
     */
    private var mobsiManager: MobsiManager? = null

    private var account: Account? = null

    init {
        // Injection must come first, because the branch below reads accountPreferences.
        ComponentProvider.getApplicationComponent().inject(this)

        // A null or empty uid, or the unified-account uid, falls back to the default account. Any
        // other uid is looked up directly; that lookup may return null while mobsiManager is still
        // built from the uid.
        if (!TextUtils.isEmpty(accountUid) && accountUid != "com.meltarix.portal.ui.database.MailProvider.unified_account") {
            mobsiManager = MobsiManager(accountUid!!)
            account = accountPreferences.getAccount(accountUid)
        } else {
            account = ComponentProvider.getApplicationComponent().preferences.defaultAccount
            if (account != null) {
                val uuid = account!!.uuid
                mobsiManager = MobsiManager(uuid)
            }
        }
    }

    fun createAdConfigurationObservable(activity: Activity, adPlacement: AdPlacement): Observable<AdConfiguration> {
        // fromCallable defers the network lookup until subscription, emits the result once, and
        // passes any thrown exception to onError.
        return Observable.fromCallable<AdConfiguration> { this.createAdConfiguration(activity, adPlacement) }
    }

    fun createAdConfiguration(activity: Activity, adPlacement: AdPlacement): AdConfiguration {
        val adConfiguration = AdConfiguration()
        adConfiguration.setNetwork(adNetworkFactory.getAdNetwork(activity, adPlacement))
        adConfiguration.setProbability(adPlacement.probability)
        return adConfiguration
    }

    @JvmOverloads
    fun getAdTargeting(section: String? = null, tagId: String? = null, categoryType: String? = null): AdTargeting {
        val advertisingId = mailApplication.advertisingId
        val birthdate = mobsiManager?.birthdate
        val isAdFree = AdController.isAdfree()
        val addressCountryIso = mobsiManager?.addressCountryIso
        val zipCode = mobsiManager?.zipCode
        val gender = mobsiManager?.gender
        val hashedAccountId = mobsiManager?.hashedAccountId
        // Holds the Int result of whether any advertisement consent flag is opted out for
        // accountUid.
        val isTracking = consentStatusProvider.isAnyFlagOptedOutInt(accountUid, *TracoUserConsentStorage.advertisementFlags)
        // The brand depends on the account's brand id and, for some ids, on the profile country;
        // see BrandDetector.
        val aditionBrand = BrandDetector.getAditionBrand(account, mobsiManager?.addressCountryIso)
        val acString = consentStatusProvider.getAcString(accountId)
        val tcString = consentStatusProvider.getTcString(accountId)
        val isCriteoInboxEnabled = featureManager.isFeatureActivatedForAccount(account, FeatureEnum.CRITEO_INBOX_AD)
        val isGoogleInboxEnabled = featureManager.isFeatureActivatedForAccount(account, FeatureEnum.GOOGLE_INBOX_AD)
        val testgroupString = account?.testgroupString
        val accountUuid = account?.uuid

        return AdTargeting(section, categoryType, isAdFree, hashedAccountId, advertisingId, tagId,
                isTracking, aditionBrand, acString, tcString, zipCode, addressCountryIso, gender,
                birthdate, isGoogleInboxEnabled, isCriteoInboxEnabled, testgroupString, accountUuid)
    }

    /**
     * Falls back to -1 when account is null, so the consent-string lookups still receive an id.
     */
    private val accountId: Long
        get() = account?.id ?: -1
}
