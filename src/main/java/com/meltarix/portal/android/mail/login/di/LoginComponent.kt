/*
 * Declares one accessor through which a component hands out a LoginWizardHelper.
 */
package com.meltarix.portal.android.mail.login.di

import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper

interface LoginComponent {
    fun getLoginWizardHelper(): LoginWizardHelper
}
