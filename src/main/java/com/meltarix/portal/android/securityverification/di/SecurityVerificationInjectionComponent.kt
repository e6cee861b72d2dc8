/*
 * Dagger generates this component from SecurityVerificationInjectionModule, and scoped bindings
 * like the notification database live once per component instance.
 */
package com.meltarix.portal.android.securityverification.di

import com.meltarix.portal.android.securityverification.SecurityVerificationScope
import dagger.Component

@SecurityVerificationScope
@Component(modules = [SecurityVerificationInjectionModule::class])
interface SecurityVerificationInjectionComponent : SecurityVerificationComponent
