/*
 * Shows the draft's attachments under a header with their count, hidden entirely when there are
 * none. The layout is inflated in init, and the views are looked up lazily afterwards. setUp must
 * be called once before submitList, because submitList casts the adapter that setUp installs.
 * setUp also attaches the swipe-to-delete handler and the divider decoration.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.lazyResolveColorAttribute

class ComposeAttachmentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first access, which is only valid after init has inflated the layout into this
     * view.
     */
    private val attachmentsRecyclerView: RecyclerView by lazyBindView(
        root = this,
        idRes = R.id.attachmentsRecyclerView
    )

    private val attachmentsHeaderTextView: TextView by lazyBindView(
        root = this,
        idRes = R.id.attachmentsHeaderTextView
    )

    private val backgroundColor by lazyResolveColorAttribute(context, R.attr.composeAttachmentItemBackground)

    init {
        // Inflates the layout with this view as its parent, so the lazily bound children are found
        // under it.
        LayoutInflater.from(context).inflate(R.layout.compose_attachments_view, this)
        background = ColorDrawable(backgroundColor)
    }

    fun setUp() {
        attachmentsRecyclerView.adapter = AttachmentRecyclerViewAdapter()

        // Uses the RecyclerView's context, so deletions reach that context only if it implements
        // OnAttachmentDeleted.
        val swipeHandler = AttachmentsSwipeHandler(attachmentsRecyclerView.context)
        ItemTouchHelper(swipeHandler).attachToRecyclerView(attachmentsRecyclerView)

        val itemDecoration = DividerItemDecoration(attachmentsRecyclerView.context, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(
                attachmentsRecyclerView.context,
                R.drawable.compose_attachment_divider
            )!!
        )
        attachmentsRecyclerView.addItemDecoration(itemDecoration)
    }

    fun submitList(attachmentList: List<ComposeAttachmentRepresentation>) {
        // An empty list only hides the view; the header and adapter keep their previous contents.
        visibility = if (attachmentList.isEmpty()) {
            View.GONE
        } else {
            // Example: three attachments format the header string with 3.
            attachmentsHeaderTextView.text =
                context.getString(R.string.compose_bottom_sheet_attachment_title, attachmentList.size)

            val adapter = attachmentsRecyclerView.adapter as AttachmentRecyclerViewAdapter
            // Passes a new copy of the list rather than the caller's instance.
            adapter.submitList(attachmentList.toList())
            View.VISIBLE
        }
        // Asks for a new layout pass after the list or visibility changes.
        attachmentsRecyclerView.requestLayout()
    }
}
