package com.meltarix.portal.ui.maildetails.viewitem

/**
 * The result of checking a mail's PGP signature, as the line shown under the mail.
 */
data class PgpSignatureViewItem(val signatureTitle: String)
