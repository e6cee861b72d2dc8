/*
 * Base type for every list entry. It exposes only an id and keeps reference equality, since it
 * does not override equals.
 */
package com.meltarix.portal.ui.foldermanagement.data

open class FolderManagementItem(open val id: Long)
