/*
 * Kinds of permission, each carrying its default local version and the string used in JSON.
 */
package com.meltarix.portal.ui.smartinbox

enum class PermissionType constructor(val localVersion: String, private val jsonRepresentation: String) {
    SI_SMART_INBOX("1.3.0", "SI_SMART_INBOX"),
    SI_MANUAL("1.0.3", "SI_MANUAL"),
    SI_TRACK_AND_TRACE("1.0.3", "SI_TRACK_AND_TRACE"),
    SI_INTEREST_BASED_ADS("1.1.0", "SI_INTEREST_BASED_ADS");

    fun toJsonRepresentation(): String {
        return this.jsonRepresentation
    }

    companion object {
        fun fromJsonRepresentation(jsonValue: String): PermissionType {
            // Throws NoSuchElementException when no type has that exact JSON string.
            return PermissionType.values().first { it.jsonRepresentation == jsonValue }
        }
    }
}
