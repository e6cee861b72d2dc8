package com.meltarix.portal.android.lib.moduleintegrator.module.model

/**
 * A large tile containing some important message for the user, powered by the module.
 * There are certain priorities for showing the tile (some go above the other ones).
 */
public data class AttentionMessage(val priority: Priority, val type: Type, val id: Int, val expirationDate: Long) {

    /**
     * Defines which of multiple small tiles should be displayed above the other ones.
     */
    public enum class Priority {
        /**
         * Declaration order sets the ordinal, so CRITICAL compares highest.
         */
        LOW, MEDIUM, HIGH, CRITICAL
    }

    /**
     * Currently supported target tabs to show the message.
     */
    public enum class Type {
        /**
         * Names the target tab only.
         */
        CLOUD_TAB, NEWS_TAB
    }
}
