/*
 * Wraps a mutable list of Permission entries, empty unless one is passed in.
 */
package com.meltarix.portal.permissions.api.model

data class Permissions (
    val content: MutableList<Permission> = mutableListOf(),
    )
