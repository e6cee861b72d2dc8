package com.meltarix.portal.injection.modules

import com.meltarix.portal.developer.DeveloperOptions
import dagger.Module
import dagger.Provides

/**
 * Provides the developer switches of the build.
 */
@Module
class DeveloperModule {

    @Provides
    fun provideDeveloperOptions(): DeveloperOptions = DeveloperOptions()
}
