/*
 * Section header that also shows an auto-upload status icon beside the date title. create inflates
 * the layout, forwards clicks on the icon to OnCloudClickedListener and injects the icon setter
 * from the application component. The constructor is private, so create is the only way to get an
 * instance. Callers must assign autoUploadUiState before bind, which draws the title first and
 * then asks the setter to set the icon for the current state.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.picker.lazyUnsynchronized
import javax.inject.Inject

class TimelineSectionWithStatusViewHolder private constructor(itemView: View) : TimelineSectionViewHolder(itemView) {

    /**
     * Lateinit: reading it in bind before a caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var autoUploadUiState: AutoUploadUiState

    @Inject
    lateinit var backupIconSetter: AutoUploadUiStateIconSetter

    private val cloudIcon: ImageView by lazyUnsynchronized {
        itemView.findViewById<View>(R.id.ic_icon) as ImageView
    }

    override fun bind(section: TimelineItem.Section) {
        super.bind(section)
        backupIconSetter.setIcon(cloudIcon, autoUploadUiState.getState())
    }

    companion object {
        fun create(parent: ViewGroup, onCloudClickedListener: OnCloudClickedListener): TimelineSectionWithStatusViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.cloud_item_timeline_section_with_status,
                parent,
                false)
            view.findViewById<View>(R.id.ic_icon).setOnClickListener {
                onCloudClickedListener.onCloudClicked()
            }
            return TimelineSectionWithStatusViewHolder(view).also {
                ComponentProvider.getApplicationComponent().inject(it)
            }
        }
    }

    interface OnCloudClickedListener {
        fun onCloudClicked()
    }
}
