/*
 * Holds the payloads attached to tracked items as a sealed hierarchy, so a when expression can
 * cover every kind. A payload is an order id, trusted-mail logo and check ids, or a full PGA mail
 * record.
 */
package com.meltarix.portal.android.mail.tracking

sealed class TrackingData {
    data class OrderData(val orderId: String) : TrackingData()

    data class TrustedMailData(
            val trustedLogoId: String,
            val trustedCheckId: String,
            val folderType: Int,
            val folderId: Long? = null
    ) : TrackingData()

    data class PGAMailData(
            val trustedLogoId: String,
            val trustedSenderCheckId: String,
            val folderType: Int,
            val accountId: Long,
            val mailId: Long,
            val mailUID: String,
            val schemaOrgProperties: String,
            val schemaOrgPropertiesDisplayed: String,
            val folderName: String,
            val eventPosition: String,
            val uuid: String,
            val cid: String
    ) : TrackingData()
}
