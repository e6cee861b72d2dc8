package com.meltarix.portal.android.mail.emig.di

import com.meltarix.portal.android.mail.emig.EmigDomainsComponent
import dagger.Component

/**
 * DI component for this module
 */
@Component(modules = [EmigDomainsInjectionModule::class])
@EmigDomainsScope
interface EmigDomainsInjectionComponent : EmigDomainsComponent
