/*
 * Holds one testimony and works out, once at construction, whether it has a name, text and photo.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

data class Testimony(
    val name: String = "",
    val text: String = "",
    // -1 means the testimony has no photo
    val photoRes: Int = -1
) {
    val hasName: Boolean = name.isNotEmpty()
    val hasText: Boolean = text.isNotEmpty()
    val hasPhoto: Boolean = photoRes != -1
}
