package com.meltarix.portal.android.mail.trusteddialog

/**
 * A mail that may come from a trusted sender: the seal and logo data the server sent with it,
 * from which TrustedDialogRepo.createTrustedConfiguration decides what to show.
 */
interface TrustedMail {
    val sealUri: String?
    val trustedLogo: String?
    val trustedLogoId: String?
    val trustedCheckId: String?
}
