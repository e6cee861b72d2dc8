/*
 * Turns each event reported by the list diff into content provider operations and appends them to
 * the shared operations list. The builders on the owning ListOperation create those operations. A
 * position indexes the children of the response, while a resId alone is enough to delete a child.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

class ListOperationDiffCallback internal constructor(
        private val responseInfo: ResponseInfo?,
        private val operations: ArrayList<ContentProviderOperationWrapper>,
        private val listOperation: ListOperation,
        private val resourceId: String,
) : ListOperationDiffTool.DiffCallback {

    override fun onItemInserted(resId: String, position: Int) {
        // Insert, meta and share events need a non-null response with a child at the given
        // position; otherwise !! or the list access throws.
        val resourceInfo: ResponseInfo = responseInfo!!.info.children[position]
        operations.add(listOperation.resourceInsertHelper.buildInsertResourceOperation(listOperation.orm, listOperation.accountId, resourceInfo, false))
        operations.addAll(listOperation.buildUpsertExifData(resourceInfo))
        // Links the inserted child to the parent resource this callback was created for.
        operations.add(listOperation.buildUpsertChildOperation(resourceId, resourceInfo))
        if (resourceInfo.meta != null) {
            operations.add(listOperation.buildInsertMetadataOperation(resourceInfo))
        }
        operations.addAll(listOperation.syncShare(resourceInfo))
    }

    override fun onItemRemoved(resId: String) {
        operations.addAll(listOperation.syncDeleteChild(resId))
    }

    override fun onItemModified(resId: String, position: Int) {
        // Delete comes first so that the list removes the old rows before the fresh insert re-adds
        // the child.
        onItemRemoved(resId)
        onItemInserted(resId, position)
    }

    override fun onResourceMetaModified(resId: String, position: Int) {
        val resourceInfo: ResponseInfo = responseInfo!!.info.children[position]
        operations.addAll(listOperation.syncMeta(resourceInfo))
    }

    override fun onResourceShareModified(resId: String, position: Int) {
        val resourceInfo: ResponseInfo = responseInfo!!.info.children[position]
        operations.addAll(listOperation.syncShare(resourceInfo))
    }

}
