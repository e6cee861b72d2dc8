package com.meltarix.portal.android.mail.compose.di

import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences

/**
 * What the compose module hands out to the rest of the app: the delete draft dialog's
 * preferences and the repository of the accounts' sender identities.
 */
interface ComposeComponent {

    fun deleteDraftDialogPreferences(): DeleteDraftDialogPreferences

    fun provideIdentityRepo(): IdentityRepo
}
