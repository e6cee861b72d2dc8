/*
 * Binds one virtual folder row of the categorised inbox list, showing the folder's icon, its name,
 * a preview of sender names, a new-mail label and a click handler. bind casts the list item to
 * MailListVirtualFolderItem and collapses the row to zero size when the folder is not visible.
 * Otherwise it fills the row and styles it as read or unread depending on whether the folder has
 * new senders. Clicks go to MailListItemActions together with the row's adapter position.
 */
package com.meltarix.portal.ui.maillist.oneinbox

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.databinding.MailListOneInboxFolderItemBinding
import com.meltarix.portal.mail.maillist.ui.BaseFolderHelper
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterFolderUpdate
import com.meltarix.portal.mail.maillist.view.adapter.MailListViewHolder
import com.meltarix.portal.util.addHashtagIfSmartInboxType

class MailListOneInboxFolderViewHolder(val view: View, val mailListItemActions: MailListItemActions) : MailListViewHolder(view) {
    private val binding = MailListOneInboxFolderItemBinding.bind(itemView)
    var oneInboxFolderCount: Int = 0

    override fun bind(
        mail: MailListItem,
        folderUpdate: MailListAdapterFolderUpdate,
        animationDetails: ContactBadgeAnimationDetails
    ) {
        // The cast throws ClassCastException if the adapter routes any other item type to this
        // holder.
        val mailListFolder: MailListVirtualFolderItem = mail as MailListVirtualFolderItem
        view.visibility = if (mailListFolder.isVisible) View.VISIBLE else View.GONE

        if (mailListFolder.isVisible) {
            // Layout params are set again on every bind because a recycled holder may still carry
            // the zero-size params used for hidden rows below.
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.mailListFolderIcon.setImageResource(FolderTypeConverter.getIconResForFolderType(mailListFolder.folderType))

            val virtualFolderName =
                BaseFolderHelper.virtualFolderNameFor(view.resources, mailListFolder.folderType, mailListFolder.folderName)
            binding.mailListFolderName.text = addHashtagIfSmartInboxType(virtualFolderName, mailListFolder.folderType)

            // New senders mark the row as unread, with unread styles and those senders joined by
            // commas. Otherwise the row uses read styles and shows the read senders with blank
            // names dropped, or an empty-folder label when there are none.
            if (mailListFolder.newMailsSenders.isNotEmpty()) {
                TextViewCompat.setTextAppearance(binding.mailListFolderName, R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Unread)
                binding.mailListFolderPreview.apply {
                    text = mailListFolder.newMailsSenders.joinToString(", ")
                    setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Unread)
                }
            } else {
                TextViewCompat.setTextAppearance(binding.mailListFolderName, R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Read)
                binding.mailListFolderPreview.apply {
                    text = if (mailListFolder.readMailsSenders.isEmpty()) {
                        view.context.getString(R.string.one_categories_folder_empty_label)
                    } else {
                        // For senders "x", "" and "y" the preview reads "x, y".
                        mailListFolder.readMailsSenders.filter { it.isNotEmpty() }.joinToString(", ")
                    }
                    setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Read)
                }
            }

            updateNewLabel(binding, mailListFolder)

            itemView.setOnClickListener { mailListItemActions.itemClicked(mail, absoluteAdapterPosition) }
            setupFirstAndLastFolder(binding)
        } else {
            // A hidden row still holds an adapter position but takes up no space.
            view.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }

    private fun updateNewLabel(
        binding: MailListOneInboxFolderItemBinding,
        mail: MailListVirtualFolderItem
    ) {
        binding.mailListFolderNewLabel.let {
            if (mail.newMessages > 0) {
                // The quantity picks the plural form by the real count, while the text caps at
                // "9+" for counts of 9 or more.
                it.text = view.resources.getQuantityString(R.plurals.one_inbox_new_label, mail.newMessages, mail.newMessages.toNewMailsCountString())
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    // Only the first folder in the list gets an extra top padding
    private fun setupFirstAndLastFolder(binding: MailListOneInboxFolderItemBinding) {
        binding.contentFolderItem.apply {
            // The top padding is reset first because a recycled holder may have been bound as the
            // first row before.
            setPadding(paddingLeft, 0.getPx(), paddingRight, paddingBottom)
        }

        if (layoutPosition == 0) {
            binding.contentFolderItem.apply {
                setPadding(paddingLeft, 4.getPx(), paddingRight, paddingBottom)
            }
        }
    }
}
