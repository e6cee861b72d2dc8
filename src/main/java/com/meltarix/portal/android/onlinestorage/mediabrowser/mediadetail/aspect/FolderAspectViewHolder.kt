/*
 * Shows the folder a resource sits in, with the folder's creation date and a move button, and
 * hides the row when no folder is given.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * View holder used to show a resource's parent folder.
 */
internal class FolderAspectViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    clickListener: View.OnClickListener
) : AspectViewHolder<Resource?>(inflater, parent, clickListener, false) {

    override fun update(data: Resource?) {
        if (data == null) {
            setVisible(false)
        } else {
            setVisible(true)
            val folderName = getFolderName(data)
            // The creation millis are formatted in the device's default time zone and placed into
            // the localized "created on" string.
            val folderCreationDate = formatDate(data.creationMillis)
            setData(
                folderName,
                resources.getString(R.string.cloud_created_on, folderCreationDate),
                R.drawable.cloud_ic_thumb_folder,
                resources.getString(R.string.cloud_button_move)
            )
        }
    }

    private fun getFolderName(resource: Resource): String {
        // Trash is detected from the resource id through ContainerHelper, and the localized trash
        // label then replaces the stored name.
        return if (ContainerHelper.isTrash(resource.resourceId)) {
            resources.getString(R.string.cloud_drawer_menu_trash)
        } else {
            resource.name
        }
    }

    /**
     * The pattern gives a two-digit day and month and a four-digit year, so day 5 of month 3
     * starts "05.03."; a new formatter is built on each call.
     */
    private fun formatDate(toMap: Long): String = SimpleDateFormat(
        "dd.MM.yyyy",
        Locale.getDefault()
    ).format(Date(toMap))
}
