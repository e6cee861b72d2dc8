/*
 * Builds the mail module's login wizard steps and a news preference manager, returning a new
 * instance on every call and keeping no state. The step methods pass the context, wizard host
 * callback and account UUID straight to each step's constructor; only the CardDAV step also gets a
 * contacts sync use case, so callers must supply one there.
 */
package com.meltarix.portal.modules

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.mail.login.view.wizard.CalDavWizardStep
import com.meltarix.portal.android.mail.login.view.wizard.CardDavWizardStep
import com.meltarix.portal.android.mail.login.view.wizard.NewsPushWizardStep
import com.meltarix.portal.authentication.login.SyncContactsUseCase
import com.meltarix.portal.news.preferences.NewsPreferenceManager

class MailWizardStepProvider {

    fun provideCalDavStep(
        context: Context,
        loginWizardHostCallback: LoginWizardHostCallback,
        accountUuid: String
    ) = CalDavWizardStep(context, loginWizardHostCallback, accountUuid)

    fun provideCardDavStep(
        context: Context,
        loginWizardHostCallback: LoginWizardHostCallback,
        accountUuid: String,
        syncContactsUseCase: SyncContactsUseCase
    ) = CardDavWizardStep(context, loginWizardHostCallback, accountUuid, syncContactsUseCase)

    fun provideBreakingNewsStep(
        context: Context,
        loginWizardHostCallback: LoginWizardHostCallback,
        accountUuid: String,
    ) = NewsPushWizardStep(context, loginWizardHostCallback, accountUuid)

    fun provideNewsPreferenceManager() = NewsPreferenceManager()
}
