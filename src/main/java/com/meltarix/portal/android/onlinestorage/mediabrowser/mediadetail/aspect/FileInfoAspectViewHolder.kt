/*
 * Shows the file name, size and pixel details with a photo icon and always makes the row visible;
 * the rename button text appears only for resources with a parent id.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.FileInfo
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * View holder used to show a resource's file information.
 */
internal class FileInfoAspectViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    clickListener: View.OnClickListener
) : AspectViewHolder<FileInfo>(inflater, parent, clickListener, false) {

    override fun update(data: FileInfo) {
        setVisible(true)
        val title: String
        val subtitle: String
        val button: String?
        if (TextUtils.isEmpty(data.fileName) ||
            TextUtils.isEmpty(data.calculatedPixelSize) || TextUtils.isEmpty(data.fileSize)
        ) {
            // This branch runs when the name, pixel size or file size is empty. The subtitle is
            // then only the file size, and only when both name and size are present; otherwise it
            // is empty.
            title = data.fileName ?: ""
            subtitle = if (!TextUtils.isEmpty(data.fileName) && !TextUtils.isEmpty(data.fileSize)) {
                data.fileSize!!
            } else {
                ""
            }
        } else {
            title = data.fileName ?: ""
            // Joins the values with two spaces; for example, pixel size "P", width 4000, height
            // 3000 and size "S" give "P  4000 x 3000  S".
            subtitle =
                data.calculatedPixelSize + "  " + data.width + " x " + data.height + "  " + data.fileSize
        }
        // A null or empty parent id leaves the button text null.
        button = if (data.parentResourceId.isNullOrEmpty()) {
            null
        } else {
            resources.getString(R.string.cloud_button_rename)
        }
        setData(title, subtitle, R.drawable.cloud_ic_photo, button)
    }
}
