/*
 * Outcome the name dialog posts on its bus: a name to create, a resource with its new name, or a
 * validation error.
 */
package com.meltarix.portal.android.onlinestorage.fragment

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

sealed class ResourceNameDialogResult {
    data class SuccessCreating(
        val newName: String
    ) : ResourceNameDialogResult()

    data class SuccessRenaming(
        val resourceToRename: Resource,
        val newName: String
    ) : ResourceNameDialogResult()

    data class Error(
        val error: ResourceNameError
    ) : ResourceNameDialogResult()
}
