/*
 * Builds the ordered list of login wizard steps to offer one account: a contact sync step, a
 * calendar sync step and a breaking news step. Each step is added only when its feature is offered
 * for the account and not yet switched on. Availability comes from the stored account and the
 * CardDAV or CalDAV config block. Whether sync is already on comes from a BasicSyncSetup check
 * against the Android contacts or calendar authority. The news step also depends on Play services,
 * the news preference manager and the brand.
 */
package com.meltarix.portal.modules

import android.app.Application
import android.provider.CalendarContract
import android.provider.ContactsContract
import com.meltarix.davsync.syncservice.caldav.CalendarWiper
import com.meltarix.davsync.syncservice.carddav.ContactsWiper
import com.meltarix.davsync.syncservice.setup.BasicSyncSetup
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.authentication.login.SyncContactsUseCase
import com.meltarix.portal.manager.CalDavConfigBlock
import com.meltarix.portal.manager.CardDavConfigBlock
import com.meltarix.portal.push.PlayStoreAvailabilityHelper

class MailLoginWizardStepFactory(
    private val application: Application,
    private val preferences: Preferences,
    private val cardDavConfigBlock: CardDavConfigBlock,
    private val calDavConfigBlock: CalDavConfigBlock,
    private val playStoreAvailabilityHelper: PlayStoreAvailabilityHelper,
    private val mailWizardStepProvider: MailWizardStepProvider,
    private val syncContactsUseCase: SyncContactsUseCase
) {
    fun getEnabledLoginWizardSteps(
        hostAccount: HostAccount,
        loginWizardHostCallback: LoginWizardHostCallback
    ): List<LoginWizardStep> {
        // Steps are appended in a fixed order (contacts, calendar, news), and a uuid with no
        // stored account gets no sync steps because both availability checks need the account.
        val stepList = ArrayList<LoginWizardStep>()
        val accountUuid = hostAccount.uuid
        if (isContactSynchronizationAvailable(accountUuid)) {
            if (!isContactSyncEnabled(accountUuid)) {
                stepList.add(
                    mailWizardStepProvider.provideCardDavStep(
                        application,
                        loginWizardHostCallback, accountUuid, syncContactsUseCase
                    )
                )
            }
        }
        if (isCalendarSynchronizationAvailable(accountUuid)) {
            if (!isCalendarSyncEnabled(accountUuid)) {
                stepList.add(
                    mailWizardStepProvider.provideCalDavStep(
                        application,
                        loginWizardHostCallback, accountUuid
                    )
                )
            }
        }
        val newsPreferenceManager = mailWizardStepProvider.provideNewsPreferenceManager()
        // The news step needs Play services present and breaking news notifications currently off,
        // and only then consults isNewsPushAvailable.
        if (playStoreAvailabilityHelper.isGooglePlayServiceAvailable() &&
            !newsPreferenceManager.isBreakingNewsNotificationEnabled) {
            if (isNewsPushAvailable(accountUuid)) {
                stepList.add(
                    mailWizardStepProvider.provideBreakingNewsStep(
                        application,
                        loginWizardHostCallback, accountUuid
                    )
                )
            }
        }
        // toList hands back a read-only copy, so callers cannot add to the working list.
        return stepList.toList()
    }

    /**
     * The elvis operator binds tighter than &&, so the result is the brand check && (isDach ?:
     * true); an account that cannot be found does not block the step, e.g. brand 1 with no stored
     * account gives true.
     */
    private fun isNewsPushAvailable(accountUuid: String): Boolean {
        // only the brands with ids 0 and 1 offer news push
        return with(BrandHelper.detectBrand(application)) {
            this == 0 || this == 1
        } && preferences.getAccount(accountUuid)?.isDach ?: true
    }

    private fun isContactSynchronizationAvailable(accountUuid: String): Boolean {
        val account = preferences.getAccount(accountUuid)
        // Needs a stored account, CardDAV enabled in the config block and the account's own
        // canUseContactSync; the first false ends the check.
        return account != null && cardDavConfigBlock.isCardDavEnabled() && account.canUseContactSync()
    }

    private fun isContactSyncEnabled(accountUuid: String): Boolean {
        // A missing account counts as sync not enabled; otherwise BasicSyncSetup, built for the
        // contacts authority with a ContactsWiper, decides for the account's Android account.
        preferences.getAccount(accountUuid)?.let { account ->
            return with(account.getShallowAndroidAccount(application)) {
                BasicSyncSetup(
                    application,
                    ContactsContract.AUTHORITY,
                    ContactsWiper()).isSyncEnabled(this)
            }
        } ?: run {
            return false
        }
    }

    private fun isCalendarSynchronizationAvailable(accountUuid: String): Boolean {
        val account = preferences.getAccount(accountUuid)
        // Same rules as the contact check, with the CalDAV config block and canUseCalendarSync.
        return account != null && calDavConfigBlock.isCalDavEnabled() && account.canUseCalendarSync()
    }

    private fun isCalendarSyncEnabled(accountUuid: String): Boolean {
        // Mirrors isContactSyncEnabled with the calendar authority and a CalendarWiper; a missing
        // account returns false.
        preferences.getAccount(accountUuid)?.let { account ->
            return with(account.getShallowAndroidAccount(application)) {
                BasicSyncSetup(
                    application,
                    CalendarContract.AUTHORITY,
                    CalendarWiper()).isSyncEnabled(this)
            }
        } ?: run {
            return false
        }
    }
}
