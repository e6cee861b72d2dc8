package com.meltarix.portal.mail.maillist.view.spotlight

/**
 * Indicates which type of spotlight should be displayed.
 */
enum class SpotLightMode {
    /**
     * Ordinals are written into fragment arguments, so new values must be appended at the end.
     */
    ICON, NONE
}
