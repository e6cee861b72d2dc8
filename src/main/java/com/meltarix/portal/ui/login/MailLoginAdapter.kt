/*
 * Connects the shared login module to the mail app. It answers the module's questions from stored
 * accounts, feature toggles and config objects, builds the intents used to leave the login flow,
 * and runs follow-up work for a chosen account. Accounts are looked up in Preferences by UUID:
 * methods that need an account throw when it is missing, while the suspend helpers quietly do
 * nothing. Command downloads, calendar setup and news push registration run on Dispatchers.IO,
 * while the default-folder lookup blocks its caller on the injected background dispatcher.
 */
package com.meltarix.portal.ui.login

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.provider.CalendarContract

import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.LoginType
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardRemoteConfig
import com.meltarix.portal.authorities.EnableAuthorityAsyncTask
import com.meltarix.portal.cocosconfig.ConfigUpdater
import com.meltarix.portal.cocosconfig.DownloadCallback
import com.meltarix.portal.commands.CocosCommandProvider
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.ConfigHandler
import com.meltarix.portal.manager.LoginWizardConfigBlock
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.push.RegisterNewsPushCommand
import com.meltarix.portal.news.push.SubscriptionType
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.HostActivity

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Mail implementation of the [LoginModuleAdapter].
 */
class MailLoginAdapter(
    private val context: Context,
    private val cocosCommandProvider: CocosCommandProvider,
    private val preferences: Preferences,
    private val configUpdater: ConfigUpdater,
    private val configHandler: ConfigHandler,
    private val featureManager: FeatureManager,
    private val loginWizardConfigBlock: LoginWizardConfigBlock,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val crashManager: CrashManager
) : LoginModuleAdapter {

    override val isScreenshotEnabled: Boolean
        get() = MailApplication.isScreenshotsEnabled()

    override val isForceUpdateRequired: Boolean
        get() = featureManager.isFeatureEnabled(FeatureEnum.FORCE_APP_UPDATE)

    /**
     * Casts the constructor context, so any Context other than the MailApplication instance throws
     * ClassCastException here.
     */
    override fun useReachTracking(): Boolean =
        (context as MailApplication).useReachTracking()

    /**
     * The two commands run one after the other on an IO thread, and only then does the config sync
     * start. Exceptions from either doCommand propagate out of this suspend function; only
     * failures that configUpdater reports through its callback reach onFail.
     */
    override suspend fun downloadCocosConfigs(onComplete: () -> Unit, onFail: (reason: Throwable) -> Unit) {
        withContext(Dispatchers.IO) {
            // onboarding UI config xml
            cocosCommandProvider.onboardingUIConfigCommand.doCommand()
            // FAQ UI link xml
            cocosCommandProvider.faqConfigCommand.doCommand()
        }

        // start cocos sync directly
        configUpdater.updateConfig(
            true,
            object : DownloadCallback {
                override fun onComplete() {
                    onComplete.invoke()
                }

                override fun onFailure(reason: Throwable) {
                    onFail.invoke(reason)
                }
            }
        )
    }

    /**
     * Checks every stored account for either of the two brand flags, so it is false when there are
     * no accounts.
     */
    override val isGermanUser: Boolean
        get() = preferences.accounts.any { it.isGMXNet || it.isWEBDE }

    @Deprecated("Use new AccountManager api instead")
    override val isAddAccount: Boolean
        get() = preferences.accounts.isNotEmpty()

    /**
     * Concatenates the steps of every enabled module in module order, so the final order is module
     * order first and each module's own order within it.
     */
    override fun getLoginWizardSteps(
        accountUuid: String,
        loginWizardHostCallback: LoginWizardHostCallback
    ): List<LoginWizardStep> {
        val orderedEnabledModules =
            ComponentProvider.getApplicationComponent().mailApplication.modulesManager.orderedEnabledModules
        val steps = mutableListOf<LoginWizardStep>()
        // An unknown UUID gives an empty list instead of an error, and the modules are never
        // asked.
        preferences.getAccount(accountUuid)?.let { account ->
            orderedEnabledModules.forEach { module ->
                steps.addAll(module.getLoginWizardSteps(account, loginWizardHostCallback))
            }
        }
        return steps
    }

    /**
     * Builds a new value on each read, so it always reflects the config block's current fields.
     */
    override val loginWizardRemoteConfig: LoginWizardRemoteConfig get() = with(loginWizardConfigBlock) {
        LoginWizardRemoteConfig(
            isReminderEnabled,
            wizardShownTimeout,
            reminderShownTimeout,
            wizardMaxShowCount
        )
    }

    @Deprecated("Use new AccountManager api instead")
    override fun accountListSize(): Int = preferences.accounts.size

    @Deprecated("Use new AccountManager api instead")
    override fun getAccountId(accountUuid: String): Long = requireAccount(accountUuid).accountId.databaseId

    override fun getHostActivityIntent(accountUuid: String): Intent {
        val intent = Intent(context, HostActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            action = "open_mail_account"
            putExtra("FROM_NOTIFICATION", false)
            // The account is resolved inside apply, so an unknown UUID throws before any intent is
            // returned.
            val databaseId = requireAccount(accountUuid).accountId.databaseId
            putExtra("MailListFragment.AccountId", databaseId)
            // runBlocking holds the calling thread until the folder lookup on backgroundDispatcher
            // finishes. The result is cast to Parcelable?, so a null folder is stored as a null
            // extra, while a non-Parcelable result throws ClassCastException.
            putExtra(
                "MailListFragment.Folder",
                runBlocking(backgroundDispatcher) {
                    FolderHelper.getDefaultFolder(databaseId)
                } as Parcelable?
            )
        }
        return intent
    }

    /**
     * Uses the same task flags as the account intent, but has no action and no account or folder
     * extras. Each read creates a new Intent.
     */
    override val launcherActivityIntent: Intent
        get() = Intent(context, HostActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("FROM_NOTIFICATION", false)
        }

    override val registrationUri: String
        get() = configHandler.getRegistrationUrl(context)

    /**
     * The WEB_LOGIN toggle selects the code grant; without it the password grant is used.
     */
    override val loginType: LoginType
        get() = if (featureManager.isFeatureEnabled(FeatureEnum.WEB_LOGIN)) LoginType.CODE_GRANT else LoginType.PASSWORD_GRANT

    override val applicationId: String
        get() = "de.web.mobile.android.mail"

    @Deprecated("Use new AccountManager api instead")
    override fun accountBrand(accountUuid: String): AccountBrand = requireAccount(accountUuid).brand

    /**
     * Does nothing for an unknown UUID. Otherwise it passes the calendar provider authority to
     * EnableAuthorityAsyncTask, together with the account's Android account.
     */
    override suspend fun synchronizeCalendar(accountUuid: String) {
        withContext(Dispatchers.IO) {
            preferences.getAccount(accountUuid)?.run {
                EnableAuthorityAsyncTask(context, getLazyAndroidAccount(context))
                    .execute(CalendarContract.AUTHORITY)
            }
        }
    }

    override suspend fun subscribeForNewsPush(accountUuid: String) {
        withContext(Dispatchers.IO) {
            preferences.getAccount(accountUuid)?.run {
                val command = RegisterNewsPushCommand(this, SubscriptionType.NOTIFICATION)
                // News preferences change only when doCommand returns true; a false result leaves
                // them as they were.
                if (command.doCommand()) {
                    with(NewsPreferenceManager()) {
                        isBreakingNewsNotificationEnabled = true
                        // Inside with, this is the NewsPreferenceManager, so this@run is needed to
                        // reach the account's id.
                        this.pushUserAccountId = this@run.id
                    }
                }
            }
        }
    }

    /**
     * Wraps the stored account in Account2 and throws IllegalArgumentException with the UUID in
     * the message when no account matches.
     */
    private fun requireAccount(accountUuid: String): Account2 {
        return requireNotNull(preferences.getAccount(accountUuid)) {
            "Account with accountUuid $accountUuid can't be found"
        }.let {
            Account2(it)
        }
    }

    /**
     * NO_HISTORY keeps the redirect activity out of the back stack, and CLEAR_TOP reuses an
     * existing instance by finishing the activities above it.
     */
    override fun buildLoginRedirectIntent(email: String, brand: String): Intent {
        return Intent(context, MfALoginRedirectActivity::class.java).apply {
            putExtra("email", email)
            putExtra("brand", brand)
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    /**
     * Forwards to the crash manager and returns whatever it returns.
     */
    override fun submitHandledCrash(throwable: Throwable, description: String) =
        crashManager.submitHandledCrash(throwable, description)
}
