/*
 * Lists one resource as a ListOperation that never resolves eTags (ETagResolution.NONE) and also
 * requests a download URI. Because expectingChildNodes returns false, the reply is treated as the
 * resource itself and not its children.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.ETagResolution
import java.io.File

open class GetResourceOperation : ListOperation {

    constructor(
        resourceId: String,
        eTag: String?,
        accountId: AccountId,
        externalFolder: File,
        isAutoUpload: Boolean
    ) : super(resourceId, eTag, ETagResolution.NONE, accountId, externalFolder, isAutoUpload) {
        // The download URI option is added only in this constructor; the parcel constructor defers
        // all state to ListOperation.
        addOption(OPTION.ENABLE_DOWNLOAD_URI)
    }

    protected constructor(parcel: Parcel) : super(parcel)

    override fun expectingChildNodes(): Boolean {
        return false
    }

    companion object CREATOR : Parcelable.Creator<GetResourceOperation> {
        override fun createFromParcel(parcel: Parcel): GetResourceOperation {
            return GetResourceOperation(parcel)
        }

        override fun newArray(size: Int): Array<GetResourceOperation?> {
            return arrayOfNulls(size)
        }
    }
}
