/*
 * Relays each Resource emitted by the observed LiveData to the folder view holder's update.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import androidx.lifecycle.Observer
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.FolderAspectViewHolder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

internal class MediaDetailFragmentParentFolderObserver(
    private val holder: FolderAspectViewHolder
) : Observer<Resource?> {
    /**
     * The value is nullable and is passed on as is, including null, without any check here.
     */
    override fun onChanged(resource: Resource?) {
        holder.update(resource)
    }
}
