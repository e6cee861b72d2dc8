/*
 * Keeps locally stored PCL messages, grouped by tag, tied to a fitting account. Each update method
 * reads all messages for one tag and parses each displayFilter JSON into PCLDisplayFilter. It then
 * picks an account with the matching find method and either writes that account's uuid back into
 * the filter and saves, or deletes the message when no account fits.
 * cleanUpLocallyFilteredMailPcls instead removes messages that have a user action and whose
 * account no longer meets the condition. All methods share one ObjectMapper and read accounts from
 * Preferences.
 */
package com.meltarix.portal.pcl

import android.app.Application
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.brand.Brand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.pcl.local.GenericDisplayFilterProvider
import com.meltarix.portal.ui.post.PostAviseUserState
import timber.log.Timber

class PclLocalDisplayFilterManager(
    private val pclProvider: PCLProvider,
    private val preferences: Preferences,
    private val application: Application,
    private val featureManager: FeatureManager
) {
    /**
     * Used by every displayFilter parse; it is configured once in init, before any method can run.
     */
    private val objectMapper = ObjectMapper()

    init {
        // Stored filters may carry fields PCLDisplayFilter lacks; without this, such JSON would
        // fail to parse.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        objectMapper.registerModule(KotlinModule())
    }

    /**
     * Only messages with a non-blank userAction are considered, so those with a null or blank
     * userAction survive both passes.
     */
    fun cleanUpLocallyFilteredMailPcls() {
        // An account at 0.85 gives 0.90 >= 0.85, so the message is deleted; at 0.95 it stays. A
        // missing account or a null quota yields false, so the message is kept.
        pclProvider.getMessagesByTag(UPSELLING_TAG)
            .filter { !it.userAction.isNullOrBlank() }
            .filter {
                // delete upselling pcl if quota is used less than 90%
                getAccountMailQuota(it)?.let { mailStorageFullPercentage -> QUOTA_PCL_THRESHOLD >= mailStorageFullPercentage } ?: false
            }
            .forEach {
                pclProvider.deleteMessage(it.id)
                Timber.d("cleaned message ${it.id}")
            }

        // Any state other than TAN_REQUESTED_SHOW_REMINDER deletes the message, including UNKNOWN,
        // which is returned when the account is missing.
        pclProvider.getMessagesByTag(POST_AVISE_TAN_REMINDER_TAG)
            .filter { !it.userAction.isNullOrBlank() }
            .filter {
                // delete TAN-reminder pcl
                PostAviseUserState.TAN_REQUESTED_SHOW_REMINDER != getAccountPostAviseState(it)
            }
            .forEach {
                pclProvider.deleteMessage(it.id)
                Timber.d("cleaned message ${it.id}")
            }
    }

    /**
     * Returns null when the filter's account is not in Preferences or has no quota percentage;
     * malformed displayFilter JSON makes readValue throw, which ends the whole cleanup.
     */
    private fun getAccountMailQuota(pcl: PCLMessage): Float? {
        val pclDisplayFilter: PCLDisplayFilter = objectMapper.readValue(pcl.displayFilter, PCLDisplayFilter::class.java)
        return preferences.getAccount(pclDisplayFilter.accountUuid)?.mailaccountQuota?.mailStorageFullPercentage
    }

    /**
     * Falls back to UNKNOWN when the account or its state is missing, so such a message counts as
     * no longer awaiting a reminder.
     */
    private fun getAccountPostAviseState(pcl: PCLMessage): PostAviseUserState {
        val pclDisplayFilter: PCLDisplayFilter = objectMapper.readValue(pcl.displayFilter, PCLDisplayFilter::class.java)
        return preferences.getAccount(pclDisplayFilter.accountUuid)?.postAviseUserState ?: PostAviseUserState.UNKNOWN
    }

    /**
     * The chosen account does not depend on the message, so every upsell message moves to the same
     * account, or all are deleted when none fits.
     */
    fun updateMailUpsellPclDisplayFilter() {
        val mailUpsellPcls = pclProvider.getMessagesByTag(UPSELLING_TAG)
        for (mailUpsellPcl in mailUpsellPcls) {
            // copy keeps every other filter field and only replaces accountUuid before the filter
            // is turned back into JSON.
            objectMapper.readValue(mailUpsellPcl.displayFilter, PCLDisplayFilter::class.java).also { pclDisplayFilter ->
                findBestFittingAccountForUpsellingPcl()?.let { account ->
                    mailUpsellPcl.displayFilter = GenericDisplayFilterProvider(
                        pclDisplayFilter.copy(accountUuid = account.uuid)
                    ).getDisplayFilterJson()
                    Timber.d("Save Upsell PCL ($mailUpsellPcl) for account ${account.email}")
                    pclProvider.saveMessage(mailUpsellPcl)
                } ?: run {
                    Timber.d("Delete Upsell PCL $mailUpsellPcl because no matching account was found")
                    pclProvider.deleteMessage(mailUpsellPcl.id)
                }
            }
        }
    }

    /**
     * Returns the first account in Preferences order whose brand maps to the app's brand name and
     * whose quota is at least the threshold; a null quota never matches. Example: A matching at
     * 0.50 and B matching at 0.95 gives B.
     */
    private fun findBestFittingAccountForUpsellingPcl(): Account? {
        // The app's own brand goes through getAppBrandName just like each account's brand, so both
        // sides compare the same way.
        val appBrandName = Brand.getAppBrandName(BrandHelper.detectBrand(application))
        //First: Find account with matching brand
        preferences.accounts.filter { account ->
            appBrandName == Brand.getAppBrandName(account.brand)
        }
            .forEach { account ->
                if (account.mailaccountQuota.mailStorageFullPercentage?.let { mailStorageFullPercentage ->
                        mailStorageFullPercentage >= QUOTA_PCL_THRESHOLD
                    } == true
                ) {
                    return account
                }
            }
        return null
    }

    /**
     * First account in Preferences order with ONE_INBOX activated, or null when there is none.
     */
    private fun findBestFittingAccountForOneInboxTest(): Account? {
        preferences.accounts.forEach { account ->
            if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.ONE_INBOX)) {
                return account
            }
        }
        return null
    }

    /**
     * First account in TAN_REQUESTED_SHOW_REMINDER, the same state in which the cleanup keeps
     * reminder messages.
     */
    private fun findBestFittingAccountForPostAviseTanReminderPcl(): Account? {
        preferences.accounts.forEach { account ->
            if (account.postAviseUserState == PostAviseUserState.TAN_REQUESTED_SHOW_REMINDER) {
                return account
            }
        }
        return null
    }

    /**
     * First account whose Post Avise state is still UNKNOWN.
     */
    private fun findBestFittingAccountForPostAviseSunrisePcl(): Account? {
        preferences.accounts.forEach { account ->
            if (account.postAviseUserState == PostAviseUserState.UNKNOWN) {
                return account
            }
        }
        return null
    }

    /**
     * Same retarget-or-delete flow as the upsell update, with every oneInboxTest message going to
     * the first ONE_INBOX account.
     */
    fun updateOneInboxPclDisplayFilter() {
        val oneInboxPcls = pclProvider.getMessagesByTag(ONE_INBOX_TEST_TAG)
        for (oneInboxPcl in oneInboxPcls) {
            objectMapper.readValue(oneInboxPcl.displayFilter, PCLDisplayFilter::class.java).also { pclDisplayFilter ->
                findBestFittingAccountForOneInboxTest()?.let { account ->
                    oneInboxPcl.displayFilter = GenericDisplayFilterProvider(
                        pclDisplayFilter.copy(accountUuid = account.uuid)
                    ).getDisplayFilterJson()
                    Timber.d("Save OneInbox PCL ($oneInboxPcl) for account ${account.email}")
                    pclProvider.saveMessage(oneInboxPcl)
                } ?: run {
                    Timber.d("Deleted OneInbox PCL ($oneInboxPcl) because no matching account was found")
                    pclProvider.deleteMessage(oneInboxPcl.id)
                }
            }
        }
    }

    /**
     * When no account is in the reminder state, every reminder message is deleted, even one
     * without a user action, unlike in the cleanup.
     */
    fun updatePostAviseTanReminderPclDisplayFilter() {
        val postAviseTanReminderPcls = pclProvider.getMessagesByTag(POST_AVISE_TAN_REMINDER_TAG)
        for (postAviseTanReminderPcl in postAviseTanReminderPcls) {
            objectMapper.readValue(postAviseTanReminderPcl.displayFilter, PCLDisplayFilter::class.java).also { pclDisplayFilter ->
                findBestFittingAccountForPostAviseTanReminderPcl()?.let { account ->
                    postAviseTanReminderPcl.displayFilter = GenericDisplayFilterProvider(
                        pclDisplayFilter.copy(accountUuid = account.uuid)
                    ).getDisplayFilterJson()
                    Timber.d("Save Post Avise PCL ($postAviseTanReminderPcl) for account ${account.email}")
                    pclProvider.saveMessage(postAviseTanReminderPcl)
                } ?: run {
                    Timber.d("Deleted Post Avise PCL ($postAviseTanReminderPcl) because no matching account was found")
                    pclProvider.deleteMessage(postAviseTanReminderPcl.id)
                }
            }
        }
    }

    /**
     * Same flow for sunrise messages, targeting the first account with UNKNOWN state.
     */
    fun updatePostAviseSunrisePclDisplayFilter() {
        val postAviseSunrisePcls = pclProvider.getMessagesByTag(POST_AVISE_SUNRISE_TAG)
        for (postAviseSunrisePcl in postAviseSunrisePcls) {
            objectMapper.readValue(postAviseSunrisePcl.displayFilter, PCLDisplayFilter::class.java).also { pclDisplayFilter ->
                findBestFittingAccountForPostAviseSunrisePcl()?.let { account ->
                    postAviseSunrisePcl.displayFilter = GenericDisplayFilterProvider(
                        pclDisplayFilter.copy(accountUuid = account.uuid)
                    ).getDisplayFilterJson()
                    Timber.d("Save Post Avise PCL ($postAviseSunrisePcl) for account ${account.email}")
                    pclProvider.saveMessage(postAviseSunrisePcl)
                } ?: run {
                    Timber.d("Deleted Post Avise PCL ($postAviseSunrisePcl) because no matching account was found")
                    pclProvider.deleteMessage(postAviseSunrisePcl.id)
                }
            }
        }
    }

    companion object {
        /**
         * Compared directly with mailStorageFullPercentage, so both use one scale: at least this
         * value picks an upsell account, at most this value removes acted-on upsell messages.
         */
        private const val QUOTA_PCL_THRESHOLD = 0.90
        private const val UPSELLING_TAG = "mailUpsell"
        private const val ONE_INBOX_TEST_TAG = "oneInboxTest"
        private const val POST_AVISE_TAN_REMINDER_TAG = "postAviseTanReminder"
        private const val POST_AVISE_SUNRISE_TAG = "postAviseSunrise"
    }
}
