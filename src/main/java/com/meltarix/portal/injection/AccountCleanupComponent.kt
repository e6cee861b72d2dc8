/*
 * Declares a Dagger subcomponent that hands out an AccountDataCleaner for one account. The caller
 * must pass an AccountCleanupModule to the builder before build(), because that module carries the
 * account UUID and cannot be created by Dagger.
 */
package com.meltarix.portal.injection

import com.meltarix.portal.cleaning.AccountDataCleaner
import com.meltarix.portal.injection.modules.AccountCleanupModule
import dagger.Subcomponent

@Subcomponent(
    modules = [
        AccountCleanupModule::class
    ]
)
interface AccountCleanupComponent {

    fun accountDataCleaner(): AccountDataCleaner

    @Subcomponent.Builder
    interface Builder {
        fun accountCleanupModule(accountCleanupModule: AccountCleanupModule): Builder
        fun build(): AccountCleanupComponent
    }
}
