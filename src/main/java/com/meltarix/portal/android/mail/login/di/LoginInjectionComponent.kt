/*
 * A Dagger component for the login scope that builds its graph from LoginInjectionModule and fills
 * the injectable members of login activities, the login fragment and the wizard steps. Because it
 * extends LoginComponent, the same graph also hands out the LoginWizardHelper. Bindings marked
 * with LoginScope last as long as one component instance.
 */
package com.meltarix.portal.android.mail.login.di

import com.meltarix.portal.android.mail.login.LoginScope
import com.meltarix.portal.android.mail.login.authcodegrant.CodeGrantActivity
import com.meltarix.portal.android.mail.login.registration.RegistrationActivity
import com.meltarix.portal.android.mail.login.view.LoginActivity
import com.meltarix.portal.android.mail.login.view.LoginFragment
import com.meltarix.portal.android.mail.login.view.wizard.CalDavWizardStep
import com.meltarix.portal.android.mail.login.view.wizard.CardDavWizardStep
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity
import com.meltarix.portal.android.mail.login.view.wizard.NewsPushWizardStep
import com.meltarix.portal.android.mail.login.weblogin.WebLoginMainActivity

import dagger.Component

@LoginScope
@Component(modules = [(LoginInjectionModule::class)])
interface LoginInjectionComponent : LoginComponent {
    fun inject(loginActivity: LoginActivity)
    fun inject(registrationActivity: RegistrationActivity)
    fun inject(loginFragment: LoginFragment)
    fun inject(calDavWizardStep: CalDavWizardStep)
    fun inject(cardDavWizardStep: CardDavWizardStep)
    fun inject(loginWizardActivity: LoginWizardActivity)
    fun inject(newsPushWizardStep: NewsPushWizardStep)
    fun inject(codeGrantActivity: CodeGrantActivity)
    fun inject(webLoginMainActivity: WebLoginMainActivity)
}
