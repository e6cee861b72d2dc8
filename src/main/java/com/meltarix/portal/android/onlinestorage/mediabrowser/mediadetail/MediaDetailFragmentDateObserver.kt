/*
 * Forwards each Long that the observed LiveData emits straight to the date view holder's update,
 * unchanged.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import androidx.lifecycle.Observer
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.DateAspectViewHolder

internal class MediaDetailFragmentDateObserver(
    private val holder: DateAspectViewHolder
) : Observer<Long> {
    override fun onChanged(dateUi: Long) {
        holder.update(dateUi)
    }
}
