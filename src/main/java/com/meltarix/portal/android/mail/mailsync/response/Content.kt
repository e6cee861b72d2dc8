/*
 * One response action: key, text, url, display type and tracking, with optional icon and extras.
 */
package com.meltarix.portal.android.mail.mailsync.response

data class Content(
    val actionKey: String,
    val actionText: String,
    val url: String,
    val mediaCode: String?,
    val displayType: String,
    val trackingFeature: String,
    val icon: Icon?,
    val featureDetail: String?
)
