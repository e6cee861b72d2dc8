/*
 * Function object bound to one Resource that turns a share-detail result into another result,
 * using that resource's name and shared flag in place of a failed lookup.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result

/**
 * Replaces an error result for a non-container resource with a detail model built from the resource itself.
 */
internal class SharingPickerViewModelShareDetailFallbackMapper(private val syncedRes: Resource) :
    (Result<SharingPickerViewModel.ShareDetailModel, SharingPickerViewModel.ShareError>) ->
    Result<SharingPickerViewModel.ShareDetailModel, SharingPickerViewModel.ShareError> {

    override fun invoke(result: Result<SharingPickerViewModel.ShareDetailModel, SharingPickerViewModel.ShareError>):
        Result<SharingPickerViewModel.ShareDetailModel, SharingPickerViewModel.ShareError> =
        if (result is Result.Error && !syncedRes.isContainer) {
            // For a plain file, an Error becomes a Success of ShareDetailModel built from the
            // file's name and isShared.
            Result.Success(
                SharingPickerViewModel.ShareDetailModel(
                    syncedRes.name,
                    syncedRes.isShared
                )
            )
        } else {
            // Successes for any resource, and errors for containers, pass through unchanged, so a
            // container's error still reaches the caller.
            result
        }
}
