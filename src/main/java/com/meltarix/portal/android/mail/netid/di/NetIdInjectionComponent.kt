/*
 * Dagger component over NetIdInjectionModule, scoped by NetIdScope; it also serves as
 * NetIdComponent and injects NetIdActivity.
 */
package com.meltarix.portal.android.mail.netid.di

import com.meltarix.portal.android.mail.netid.NetIdScope
import com.meltarix.portal.android.mail.netid.ui.NetIdActivity

import dagger.Component

@NetIdScope
@Component(modules = [NetIdInjectionModule::class])
interface NetIdInjectionComponent : NetIdComponent {
    fun inject(netIdActivity: NetIdActivity)
}
