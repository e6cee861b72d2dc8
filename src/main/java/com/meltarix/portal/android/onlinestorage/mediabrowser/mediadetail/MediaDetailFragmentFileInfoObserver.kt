/*
 * Passes every FileInfo value the observed LiveData emits to FileInfoAspectViewHolder.update, with
 * no filtering or conversion in between.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import androidx.lifecycle.Observer
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.FileInfoAspectViewHolder

internal class MediaDetailFragmentFileInfoObserver(
    private val holder: FileInfoAspectViewHolder
) : Observer<FileInfo> {
    override fun onChanged(fileInfoUi: FileInfo) {
        holder.update(fileInfoUi)
    }
}
