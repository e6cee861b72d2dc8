/*
 * Checked exception that wraps a required cause with an optional message.
 */
package com.meltarix.portal.ui.permissionPlayOut

class PermissionPlayOutException(message: String?, cause: Throwable) : Exception(message, cause)
