package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

/**
 * An app event of a batch: a screen view or a user event, told apart by its media type.
 */
interface AppEventRepresentation {
    val type: String
}
