/*
 * Holds a contact badge's animate flag and its current rear-side state.
 */
package com.meltarix.portal.mail.maillist.ui.contactview

data class ContactBadgeAnimationDetails(
    val shouldAnimate: Boolean,
    val isShowingRear: Boolean
)
