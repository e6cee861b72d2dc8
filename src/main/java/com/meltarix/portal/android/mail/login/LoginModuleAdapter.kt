/*
 * This is the contract the host app implements so the login code can read host settings and
 * trigger host work. That work includes config download, calendar sync, news push subscription and
 * crash reporting. The login code can also get intents and wizard steps from it. LoginModule.init
 * receives one implementation and hands it to the injection module.
 */
package com.meltarix.portal.android.mail.login

import android.content.Intent
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardRemoteConfig

interface LoginModuleAdapter {

    /**
     * Null means the host names no login type.
     */
    val loginType: LoginType?

    val registrationUri: String

    val isGermanUser: Boolean

    val isScreenshotEnabled: Boolean

    val isForceUpdateRequired: Boolean

    fun submitHandledCrash(throwable: Throwable, description: String)

    /**
     * Both callbacks default to no-ops, so callers may leave out either outcome.
     */
    suspend fun downloadCocosConfigs(onComplete: () -> Unit = {}, onFail: (Throwable) -> Unit = {})

    suspend fun synchronizeCalendar(accountUuid: String)

    suspend fun subscribeForNewsPush(accountUuid: String)

    /**
     * May return null, so callers must handle the case where no redirect intent is built.
     */
    fun buildLoginRedirectIntent(email: String, brand: String): Intent?

    val applicationId: String

    val launcherActivityIntent: Intent

    fun getHostActivityIntent(accountUuid: String): Intent

    fun useReachTracking(): Boolean

    val loginWizardRemoteConfig: LoginWizardRemoteConfig

    /**
     * The host builds the wizard steps for the given account and passes them the callback to
     * report back to.
     */
    fun getLoginWizardSteps(accountUuid: String, loginWizardHostCallback: LoginWizardHostCallback): List<LoginWizardStep>

    /**
     * These deprecated members are looked up by account UUID, or in isAddAccount's case take no
     * argument at all.
     */
    @Deprecated(message = "Use new AccountManager api instead")
    val isAddAccount: Boolean

    @Deprecated(message = "Use new AccountManager api instead")
    fun getAccountId(accountUuid: String): Long

    @Deprecated(message = "Use new AccountManager api instead")
    fun accountBrand(accountUuid: String): AccountBrand

    @Deprecated(message = "Use new AccountManager api instead")
    fun accountListSize(): Int
}
