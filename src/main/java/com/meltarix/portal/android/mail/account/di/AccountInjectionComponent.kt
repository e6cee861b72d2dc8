/*
 * Dagger generates this component from AccountInjectionModule, scoped with AccountScope, to fulfil
 * AccountComponent.
 */
package com.meltarix.portal.android.mail.account.di

import dagger.Component

@Component(modules = [AccountInjectionModule::class])
@AccountScope
interface AccountInjectionComponent : AccountComponent
