/*
 * Maps stored integer codes to attachment source kinds; fromInt returns null for any unknown code.
 */
package com.meltarix.portal.android.mail.draftsync.enums

enum class DraftAttachmentSourceType(val value: Int) {
    LOCAL_FILESYSTEM(0),
    SMART_DRIVE(1),
    FORWARDED(2);

    companion object {
        private val map = DraftAttachmentSourceType.values().associateBy(DraftAttachmentSourceType::value)
        fun fromInt(type: Int) = map[type]
    }
}
