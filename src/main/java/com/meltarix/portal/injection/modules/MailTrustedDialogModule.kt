/*
 * Meets MailTrustedDialogModuleInterface by returning the repo held by TrustedDialogModule's
 * component, marked Reusable so Dagger may reuse an instance.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogModule
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo

import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class MailTrustedDialogModule : MailTrustedDialogModuleInterface {

    @Reusable
    @Provides
    override fun provideTrustedDialogRepo(): TrustedDialogRepo {
        return TrustedDialogModule.trustedDialogComponent.trustedDialogRepo
    }
}
