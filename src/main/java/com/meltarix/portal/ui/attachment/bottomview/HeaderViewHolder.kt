/*
 * Binds the attachment list's header row by writing the caller-formatted count string into its one
 * TextView; a recycled holder is simply overwritten by the next bind.
 */
package com.meltarix.portal.ui.attachment.bottomview

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.web.mobile.android.mail.R

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val numberOfAttachmentsView = view.findViewById<TextView>(R.id.numberOfAttachmentsTextView)

    fun bind(numberOfAttachments : String) {
        numberOfAttachmentsView.text = numberOfAttachments
    }
}
