package com.meltarix.portal.smartinbox

/**
 * The smart inbox header a mail gets, after the smart folder it belongs to.
 */
enum class SmartHeaderType {
    NONE,
    TNT,
    NEWSLETTER,
    SOCIAL_MEDIA,
    CONTRACT,
    IMPORTANT
}
