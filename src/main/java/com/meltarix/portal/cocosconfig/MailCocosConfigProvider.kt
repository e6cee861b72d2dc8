/*
 * Assembles a CocosContextBuilder that describes the app, the device and every mail account, and
 * hands it back for the caller to finish. Device and locale data come from platform APIs, and the
 * app brand comes from the package name. Each element of accounts becomes one AccountBuilder entry
 * carrying its brand, hashed id, paymail flag and a set of named properties, one of them a
 * MailAccountSettings object. Preferences is read once per account, for the default account and
 * the CalDAV flag.
 */
package com.meltarix.portal.cocosconfig

import android.content.pm.PackageInfo
import android.os.Build
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.cocos.model.context.AccountBuilder
import com.meltarix.portal.android.cocos.model.context.CocosContextBuilder
import com.meltarix.portal.android.cocos.model.context.types.AccountBrand
import com.meltarix.portal.android.cocos.model.context.types.AppBrand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.helper.VersionCodeProvider
import java.util.Locale
import java.util.MissingResourceException

/**
 * General property key under which the value from cocosBucketProvider is sent.
 */
private const val COCOS_BUCKET_KEY = "bucket"
/**
 * App property key for the ad-free subscription flag given to the constructor.
 */
private const val COCOS_AD_FREE_SUBSCRIPTION_KEY = "activeAdFreeSubscription"

/**
 * This class provides the following Data to Cocos:
 *
 * Mandatory fields:
 * =================
 *     ctx.appBrand
 *     ctx.creationTimestamp -> is not needed
 *     ctx.debug
 *     ctx.deviceClass --> in APP --> pc, mobile or pad
 *     ctx.language --> in APP --> Locale.getLanguage()
 *     ctx.country --> in APP --> Locale.getDefault().getISO3Country()
 *     ctx.manufacturer --> in APP --> Build.MANUFACTURER
 *     ctx.model --> in APP --> Build.MODEL
 *     ctx.osVersion - > in APP --> Build.VERSION.SDK_INT
 *     ctx.versionCode --> own
 *     ctx.versionName
 *     ctx.accounts
 *     acc.brand
 *     acc.hashedLoginHandle --> own
 *     acc.isPaymail
 *     app.property.* --> own
 *
 *
 * Additional properties (optional)
 * ================================
 *     acc.property.*
 *     ctx.generalProperties
 *     gprop.bucket
 *
 *
 * @param accounts             the user mail accounts
 * @param packageInfo          to determine the packagename
 * @param versionCodeProvider  to provide the version code
 */
class MailCocosConfigProvider(
        private val deviceClass: String,
        private val isPayCustomer: Boolean,
        private val hasActiveAdFreeSubscription: Boolean,
        private val accounts: Array<Account>,
        private val packageInfo: PackageInfo?,
        private val versionCodeProvider: VersionCodeProvider,
        private val preferences: Preferences,
        private val cocosBucketProvider: CocosBucketProvider
) {

    /**
     * When the default locale has no three-letter country code, isO3Country throws
     * MissingResourceException and an empty string is sent as the country instead.
     */
    private fun getISO3166Alpha3CountryCode(): String {
        return try {
            Locale.getDefault().isO3Country
        } catch (e: MissingResourceException) {
            ""
        }
    }

    /**
     * Matches the brand string exactly and case-sensitively; any other value, including a
     * differently cased one, gives UNKNOWN. Note that "gmxde" maps to GMXNET.
     */
    private fun getAccountBrand(currentAccount: Account): AccountBrand {
        return when (currentAccount.euebrand) {
            "webde" -> AccountBrand.WEBDE
            "gmxde" -> AccountBrand.GMXNET
            "gmxcom" -> AccountBrand.GMXCOM
            "mailcom" -> AccountBrand.MAILCOM
            "eue" -> AccountBrand.EUE
            else -> AccountBrand.UNKNOWN
        }
    }

    // brand ids as returned by BrandHelper.detectBrand
    private fun getAppBrand(brand: Int): AppBrand {
        // Any id outside 0 to 3 falls back to UNKNOWN, the same brand that getPreFilledBuilder
        // sets before checking the package.
        return when (brand) {
            1 -> AppBrand.WEBDE
            0 -> AppBrand.GMX
            2 -> AppBrand.MAILCOM
            3 -> AppBrand.EUE
            else -> AppBrand.UNKNOWN
        }
    }

    /**
     * defaultAccount is true only when preferences holds a default account whose id equals this
     * account's id, so with no default set every account reports false. calDevActive is the same
     * for every account and is false when the key is absent.
     */
    private fun getSettings(mailAccount: Account): MailAccountSettings {
        val defaultAccount = preferences.defaultAccount

        return MailAccountSettings(
                mailNotificationsEnabled = mailAccount.notificationSetting.isMailNotificationEnabled,
                usingRestPush = mailAccount.isUsingPush,
                defaultAccount = (defaultAccount != null && mailAccount.id == defaultAccount.id),
                pgpEnabled = mailAccount.isPgpEnabled,
                calDevActive = preferences.defaultPreferences.getBoolean("activate_cal_dav", false)
        )
    }

    /**
     * Returns the builder unbuilt, so callers can still change or add fields. Setters called later
     * override earlier ones, which the app brand relies on.
     */
    fun getPreFilledBuilder(): CocosContextBuilder {
        val builder = CocosContextBuilder()
        builder.setAppName("mail")
        builder.setDebug(false)
        builder.setDeviceType(deviceClass)
        // Kept when packageInfo is null; otherwise it is replaced by the brand detected from the
        // package name below.
        builder.setAppBrand(AppBrand.UNKNOWN)
        builder.setLanguage(Locale.getDefault().language)
        builder.setCountry(getISO3166Alpha3CountryCode())
        builder.setManufacturer(Build.MANUFACTURER)
        builder.setModel(Build.MODEL)
        builder.setOsVersion(Build.VERSION.SDK_INT)
        builder.setVersionName("7.48.1")
        builder.setVersionCode(versionCodeProvider.provideVersionCode())
        // The bucket goes into the general properties, while the ad-free flag is an app property.
        // Both are read again on every call.
        builder.putGeneralProperty(COCOS_BUCKET_KEY, cocosBucketProvider.getBucket())
        builder.putAppProperty(COCOS_AD_FREE_SUBSCRIPTION_KEY, hasActiveAdFreeSubscription)


        packageInfo?.let {
            val brand = BrandHelper.detectBrand(it.packageName)
            builder.setAppBrand(getAppBrand(brand))
        }

        // Adds one account entry per array element, so an empty array yields a context with no
        // accounts. isPayCustomer is a single constructor value, so all accounts carry the same
        // paymail flag.
        for (currentAccount in accounts) {

            val accountBuilder = AccountBuilder()
            accountBuilder.setBrand(getAccountBrand(currentAccount))
            accountBuilder.setHashedAccountId(currentAccount.hashedAccountId)
            accountBuilder.setIsPaymail(isPayCustomer)

            accountBuilder.putProperty(PROPERTY_NAME_SETTINGS, getSettings(currentAccount))
            accountBuilder.putProperty(
                    "orderCategoryEnabled",
                    currentAccount.isOrdersCategoryActive
            )
            accountBuilder.putProperty(
                    "newsletterCategoryEnabled",
                    currentAccount.isSmartInboxNewsletterActive
            )
            accountBuilder.putProperty("tntEnabled", currentAccount.isTrackAndTraceActive)
            accountBuilder.putProperty(PROPERTY_NAME_COUNTRY, currentAccount.countryCodeIso)
            val mailaccountQuota = currentAccount.mailaccountQuota
            // A null formatted percentage gives 0f; otherwise the string is parsed, so "42.5" is
            // sent as 42.5f.
            accountBuilder.putProperty(PROPERTY_NAME_MAIL_STORAGE, mailaccountQuota.mailStorageFullPercentageFormatted?.toFloat() ?: 0f)
            // The status property is added only when the account has a post-avise state, and it is
            // sent as the enum constant name.
            currentAccount.postAviseUserState?.let {
                accountBuilder.putProperty(PROPERTY_NAME_POST_AVISE_USER_STATUS, currentAccount.postAviseUserState.name)
            }

            accountBuilder.putProperty("socialMediaCategoryEnabled", currentAccount.isSocialMediaCategoryActive)

            accountBuilder.putProperty("oneInboxEnabled", currentAccount.isOneInboxActive)
            accountBuilder.putProperty("oneInboxChosen", currentAccount.isOneInboxChosen)
            accountBuilder.putProperty("durationSinceUserToggledOneInbox", currentAccount.durationSinceUserToggledOneInbox)
            accountBuilder.putProperty("testgroups", currentAccount.testgroupString)


            // The spam protection mode is sent as its enum constant name rather than the enum
            // itself.
            accountBuilder.putProperty("spamProtectionMode", currentAccount.spamSettingMode.name)

            // Each account is built and attached before the next iteration starts a fresh
            // AccountBuilder.
            builder.addAccount(accountBuilder.build())
        }
        return builder
    }

    /**
     * Property names shared by the account properties; the remaining keys are written inline in
     * getPreFilledBuilder.
     */
    companion object {
        private const val PROPERTY_NAME_SETTINGS = "settings"
        private const val PROPERTY_NAME_COUNTRY = "country"
        private const val PROPERTY_NAME_MAIL_STORAGE = "mailStorageInPercent"
        private const val PROPERTY_NAME_POST_AVISE_USER_STATUS = "postAviseUserStatus"
    }
}
