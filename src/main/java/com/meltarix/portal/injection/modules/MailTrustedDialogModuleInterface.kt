package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo

/**
 * Contract for the trusted dialog provisions that implementations must supply.
 */
interface MailTrustedDialogModuleInterface {

    fun provideTrustedDialogRepo(): TrustedDialogRepo
}
