/*
 * Dagger component built from Tracking2InjectionModule and scoped to Tracking2Scope, which also
 * exposes the set of payload enrichers.
 */
package com.meltarix.portal.android.mail.tracking2.di

import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2Scope
import dagger.Component

@Tracking2Scope
@Component(modules = [Tracking2InjectionModule::class])
internal interface Tracking2InjectionComponent : Tracking2Component {
    fun getEnricherSet(): Set<PayloadEnricher>
}
