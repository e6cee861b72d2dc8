/*
 * Lists the two login providers that LoginDaggerModule must implement. Both take no arguments.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper
import com.meltarix.portal.authentication.login.SyncContactsUseCase

interface LoginDaggerModuleInterface {

    fun provideLoginWizardHelper(): LoginWizardHelper

    fun provideSyncContactsUseCase(): SyncContactsUseCase
}
