/*
 * Exposes two objects owned by the static ComposeModule component to this Dagger graph. Each
 * request is delegated to ComposeModule.composeComponent rather than constructing anything here.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences
import dagger.Module
import dagger.Provides

@Module
class ComposeDaggerModule {

    @Provides
    fun deleteDraftDialogPreferences(): DeleteDraftDialogPreferences {
        return ComposeModule.composeComponent.deleteDraftDialogPreferences()
    }

    @Provides
    fun provideIdentityRepo(): IdentityRepo {
        return ComposeModule.composeComponent.provideIdentityRepo()
    }
}
