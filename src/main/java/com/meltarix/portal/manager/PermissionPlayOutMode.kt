package com.meltarix.portal.manager

import com.fasterxml.jackson.annotation.JsonCreator

/**
 * When the permission play-out may show: only for a campaign, only as a forced layer, or both.
 */
enum class PermissionPlayOutMode(private val value: String) {
    CAMPAIGN("campaign"),
    FORCED("forced"),
    ALL("all");

    companion object {
        /**
         * The mode for a config or stored value (its name or its config word, case ignored);
         * [CAMPAIGN] for an empty or unknown one.
         */
        @JvmStatic
        @JsonCreator
        fun parseValue(value: String): PermissionPlayOutMode =
            values().firstOrNull { it.value.equals(value, true) || it.name.equals(value, true) } ?: CAMPAIGN
    }
}
