/*
 * Dagger component under ComposeScope that builds its graph from ComposeInjectionModule and
 * injects dependencies into the compose activity and the view model factory.
 */
package com.meltarix.portal.android.mail.compose.di

import com.meltarix.portal.android.mail.compose.ComposeActivityCompose
import com.meltarix.portal.android.mail.compose.ComposeViewModelFactory
import dagger.Component

@ComposeScope
@Component(modules = [(ComposeInjectionModule::class)])
interface ComposeInjectionComponent : ComposeComponent {

    fun inject(composeActivityCompose: ComposeActivityCompose)

    fun inject(composeViewModelFactory: ComposeViewModelFactory)
}
