/*
 * Carries one mail folder's display data; only sortingPath is var, so it can be reassigned after
 * construction.
 */
package com.meltarix.portal.ui.foldermanagement

data class MailFolder(
    val id: Long,
    val name: String,
    val parentFolderId: Long,
    val type: Int,
    val depth: Int,
    var sortingPath: String,
    val isSynced: Boolean,
    val expireDays: Int,
    val subfolderCount: Int
)
