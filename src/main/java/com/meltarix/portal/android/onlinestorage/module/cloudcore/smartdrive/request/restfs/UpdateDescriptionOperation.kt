/*
 * Updates the photo-album description of one resource. The constructor stores the new value as a
 * property in the inherited patch body builder. After the request succeeds, syncLocalDB reads that
 * same property back and writes it to the local resource row through a single content-provider
 * update. The Parcel constructor passes everything to the superclass, so the description comes
 * back only through state the superclass restores.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

class UpdateDescriptionOperation : AbstractPatchUpdateResourcePropertyOperation {
    companion object {
        private const val NAMESPACE_PHOTOALBUM = "ui:photoalbum"
        private const val PROPERTY_NAME = "description"

        @JvmField
        val CREATOR: Parcelable.Creator<AbstractPatchUpdateResourcePropertyOperation> =
            object : Parcelable.Creator<AbstractPatchUpdateResourcePropertyOperation> {
                override fun createFromParcel(source: Parcel) = UpdateDescriptionOperation(source)
                override fun newArray(size: Int): Array<AbstractPatchUpdateResourcePropertyOperation?> = arrayOfNulls(size)
            }
    }

    constructor(input: Parcel) : super(input)
    /**
     * The superclass takes accountId first and resourceId second, which is the reverse of this
     * constructor's parameter order.
     */
    constructor(resourceId: String, newDescription: String?, accountId: AccountId) : super(accountId, resourceId) {
        // The namespace and property name here must match the ones read in syncResourceName, or
        // the local update writes null.
        builder().setPropertyTo(NAMESPACE_PHOTOALBUM, PROPERTY_NAME, newDescription)
    }

    /**
     * No-op, so the server response is never used to map returned paths to internal ids.
     */
    override fun convertURLsToInternalIds(responseWithRelativePaths: Map<String, ResponsePartialInfoCompact>?) {}

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(
        context: Context,
        responsePojo: Map<String, ResponsePartialInfoCompact>?,
        headers: MutableMap<String, String>
    ) {
        val contentResolver = context.contentResolver
        // The list built by syncResourceName holds exactly one update.
        execute(contentResolver, syncResourceName())
    }

    private fun syncResourceName(): List<ContentProviderOperationWrapper> {
        val resourceId = resourceId
        // Reads back the value set in the constructor. A null description passed in there is
        // written to the database as null.
        val albumNewDescription = builder().getProperty(NAMESPACE_PHOTOALBUM, PROPERTY_NAME)

        return listOf(buildUpdateDescriptionOperation(resourceId, albumNewDescription))
    }

    private fun buildUpdateDescriptionOperation(
        resourceId: String,
        albumNewDescription: String?
    ): ContentProviderOperationWrapper {

        // appendEncodedPath adds resourceId without escaping it, so the id must already be valid
        // URI path text; the value goes to the "description" column.
        val builder =
            ContentProviderOperation.newUpdate(Contract.getBaseResourceUri(accountId).buildUpon().appendEncodedPath(resourceId).build())
                .withValue("description", albumNewDescription)
        // Readable label carried with the operation, e.g. "UPDATING description of r1 to Summer"
        // or "... to null".
        val description = "UPDATING description of $resourceId to $albumNewDescription"
        return ContentProviderOperationWrapper(description, builder.build(), 0, 1)
    }
}
