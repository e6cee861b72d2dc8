package com.meltarix.portal.manager

/**
 * Debug override for the back button of the permission play-out: as the config says, or always
 * allowed, or never allowed.
 */
enum class PermissionPlayOutBackButtonMode {
    CONFIG,
    ALLOWED,
    NOT_ALLOWED;

    companion object {
        /**
         * The mode stored under its name; [CONFIG] for an empty or unknown one.
         */
        @JvmStatic
        fun parseValue(value: String): PermissionPlayOutBackButtonMode =
            values().firstOrNull { it.name.equals(value, true) } ?: CONFIG
    }
}
