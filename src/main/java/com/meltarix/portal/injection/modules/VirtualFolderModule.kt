/*
 * Adds virtual folder implementations to a Dagger map of Int to VirtualFolder. UnifiedInboxFolder
 * goes under key -1 and FavoritesFolder under key 9, and consumers look folders up by these keys.
 * Dagger rejects two bindings with the same key.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.UnifiedInboxFolder
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntKey
import dagger.multibindings.IntoMap

@Module
abstract class VirtualFolderModule {

    /**
     * With Binds there is no body, so Dagger uses the binding it already has for
     * UnifiedInboxFolder.
     */
    @Binds
    @IntKey(value = -1)
    @IntoMap
    abstract fun provideUnifiedInboxFolder(unifiedInboxFolder: UnifiedInboxFolder): VirtualFolder

    @Binds
    @IntKey(value = 9)
    @IntoMap
    abstract fun provideFavoritesFolder(favoritesFolder: FavoritesFolder): VirtualFolder
}
