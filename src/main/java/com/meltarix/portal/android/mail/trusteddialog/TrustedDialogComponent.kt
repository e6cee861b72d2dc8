package com.meltarix.portal.android.mail.trusteddialog

/**
 * What the trusted dialog module hands to the app and to other modules.
 */
interface TrustedDialogComponent {
    val trustedDialogRepo: TrustedDialogRepo
}
