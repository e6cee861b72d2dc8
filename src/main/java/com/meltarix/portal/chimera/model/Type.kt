/*
 * Defines the three message kinds and parses one back from its exact name.
 */
package com.meltarix.portal.chimera.model

enum class Type {
    REQUEST,
    RESPONSE,
    EXCEPTION;

    companion object {
        fun parseType(typeStr: String): Type {
            // Matching is case-sensitive, so "request" throws IllegalArgumentException.
            return values().find { it.name == typeStr } ?: throw IllegalArgumentException("Type is unknown")
        }
    }
}
