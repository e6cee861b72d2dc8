/*
 * Asks the server to move a set of resources under a target parent, with a conflict resolution
 * mode passed in the query string. After the response arrives, it deletes from the local container
 * table the rows that still link each moved child to a parent other than the target. The source
 * keys live in a ResourceListBuilder, which also serves as the request body builder. Parceling
 * writes the base-class state first and the builder after it.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.ResourceListBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

import java.util.LinkedList

open class MoveResourcesOperation : AbstractChildrenOperation<ResponsePartialInfoCompact> {

    val targetResourceId: String
    private val builder: ResourceListBuilder

    constructor(input: Parcel) : super(input) {
        // resourceId is set by the superclass from targetParentResource, so the target here is the
        // destination parent.
        targetResourceId = resourceId
        builder = input.readParcelable<ResourceListBuilder>(ResourceListBuilder::class.java.classLoader)!!
    }

    constructor(fromResourceKeys: Array<String>, targetParentResource: String?, accountId: AccountId?, conflictResolution: String) :
        super("$PATH_WITH_CONFLICT_RESOLUTION$conflictResolution", AbstractRestFSOperation.Method.POST, accountId, targetParentResource) {
        targetResourceId = resourceId
        builder = createBuilder(fromResourceKeys)
    }

    private fun syncMovesResources(resourceHelper: ResourceHelper, response: Map<String, ResponsePartialInfoCompact>?): List<ContentProviderOperationWrapper> {
        val operations = LinkedList<ContentProviderOperationWrapper>()
        // With no response or no multipart errors, every requested resource is treated as moved;
        // otherwise only entries with status 301 are handled.
        if (response == null || countMultipartErrors(response) == 0) {
            for (childResourceId in builder.resources) {
                // Keeps the last two path segments: "../../../abc/def" splits into five parts and
                // yields "abc/def"; a key with fewer than two segments would throw.
                val resourceIdParts = childResourceId.split("/")
                // CHECKSTYLE:OFF MagicNumber
                val childRelativeId = resourceIdParts[resourceIdParts.size - 2] + "/" + resourceIdParts[resourceIdParts.size - 1]
                // CHECKSTYLE:ON MagicNumber
                if (isTargetDifferentCurrentFolder(resourceHelper, childRelativeId)) {
                    operations.add(buildRemoveFromParent(childRelativeId))
                }
            }
        } else {
            for (entry in response.entries) {
                val path: String = entry.key
                val responsePartialInfoCompact: ResponsePartialInfoCompact = entry.value
                // Map keys are paths, so they are converted to resource ids before the local
                // lookup.
                val childResourceId = convertToResourceId(path)
                if (responsePartialInfoCompact.statusCode == 301) { // ready to be deleted from parent
                    if (isTargetDifferentCurrentFolder(resourceHelper, childResourceId)) {
                        operations.add(buildRemoveFromParent(childResourceId))
                    }
                }
            }
        }

        return operations
    }

    private fun createBuilder(fromResourceKeys: Array<String>): ResourceListBuilder {
        val newBuilder = ResourceListBuilder()
        // Each key gets the "../../../" prefix; for example, "abc/def" becomes "../../../abc/def",
        // which syncMovesResources later strips back to "abc/def".
        newBuilder.addResources(*Array(fromResourceKeys.size) { i: Int -> "../../../" + fromResourceKeys[i] })
        return newBuilder
    }

    override fun getResponseType(factory: TypeFactory): JavaType {
        // The response is parsed as a map from a path to the partial result for that resource.
        return factory.constructMapType(MutableMap::class.java, String::class.java, ResponsePartialInfoCompact::class.java)
    }

    override fun builder(): ResourceListBuilder = builder

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(context: Context, responsePojo: Map<String, ResponsePartialInfoCompact>?, headers: Map<String, String>) {
        // All removals are built first and then passed to execute together.
        execute(context.contentResolver, syncMovesResources(ResourceHelper(context), responsePojo))
    }

    /**
     * Returns true for a child that is unknown locally or lies under a parent other than the
     * target, so children already under the target keep their container row.
     */
    private fun isTargetDifferentCurrentFolder(resourceHelper: ResourceHelper, childResourceId: String): Boolean {
        val child = resourceHelper.getResourceById(childResourceId, accountId)
        return child == null || targetResourceId != child.parentResourceId
    }

    private fun buildRemoveFromParent(childResourceId: String): ContentProviderOperationWrapper {
        return ContentProviderOperationWrapper(
            "DELETE resource $childResourceId from resource_container",
            ContentProviderOperation
                .newDelete(Contract.getBaseResourceContainerUri(accountId))
                .withSelection("child_id = ? ", arrayOf(childResourceId))
                .build(),
            0,
            1
        )
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // Written after the superclass state because the Parcel constructor reads the builder
        // after super(input).
        out.writeParcelable(builder, 0)
    }

    companion object {
        private const val PATH = "__RESID__/children/move"
        private const val PATH_WITH_CONFLICT_RESOLUTION = PATH + "?conflictResolution="

        @JvmField
        val CREATOR: Parcelable.Creator<MoveResourcesOperation> = object : Parcelable.Creator<MoveResourcesOperation> {
            override fun createFromParcel(source: Parcel): MoveResourcesOperation = MoveResourcesOperation(source)

            override fun newArray(size: Int): Array<MoveResourcesOperation?> = arrayOfNulls(size)
        }

    }

}
