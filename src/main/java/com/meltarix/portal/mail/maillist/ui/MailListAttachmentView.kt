package com.meltarix.portal.mail.maillist.ui

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.button.MaterialButton
import com.meltarix.portal.android.mail.mailutils.resolveAttributeRes
import com.meltarix.portal.mail.maillist.R
import timber.log.Timber

/**
 * A [ViewGroup] showing file names of attachments with corresponding file type icons. The number of displayed
 * attachments is adapted to the width available to [ViewGroup] and the full number of attachments. Displayed
 * attachments can be clicked and trigger the [ClickListener.onAttachmentItemClicked] callback of the given
 * [ClickListener] instance passing the attachments ID, see [setAttachments].
 *
 * Displayed attachments are given in a [List] of [DataItem]s, which consist of view data (i.e. file name and file type
 * icon resource ID) and the unique ID of the attachment.
 */
class MailListAttachmentView : LinearLayout {
    // Falls back to the measured width only if no fixed size can be derived from the display
    private var attachmentsContainerWidth = 0
        get() = validFixedContainerSize ?: field
        set(value) {
            // While the display gives a positive width, measured widths are ignored so every row
            // uses the same fixed size.
            if (validFixedContainerSize == null) {
                field = value
            }
        }

    private var onAttachmentClickedListener: ClickListener? = null
    private var mailId: Long = -1
    private val attachmentWithMarginEnd =
        context.resources.getDimension(R.dimen.mail_list_item_attachment_margin_end).toInt()
    private val attachmentWithMarginWidth =
        context.resources.getDimension(R.dimen.mail_list_item_attachment_width) + attachmentWithMarginEnd
    private val plusLabelWidth = context.resources.getDimension(R.dimen.mail_list_item_attachment_plus_min_width)

    private val validFixedContainerSize: Int?
        get() {
            // Assumes the view's context is an Activity; any other context makes this cast throw.
            val maxAvailableSpace = calculateSpaceForAttachmentViews(context as Activity)
            return if (maxAvailableSpace > 0) maxAvailableSpace else null
        }

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = HORIZONTAL
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
    }

    private fun calculateSpaceForAttachmentViews(activity: Activity): Int {
        val metrics = DisplayMetrics()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.display?.getRealMetrics(metrics)
        } else {
            activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        }

        val maxWidth = metrics.widthPixels
        val mailListMargins = activity.resources.getDimension(R.dimen.mail_list_item_margin_left).toInt()
        // Full display width minus the list's start margin, e.g. 1080 - 16 = 1064 px.
        return maxWidth - mailListMargins
    }

    /**
     * Call this method to set data to a [ViewGroup] such as a [List] of [DataItem]s and a [ClickListener]. If this is
     * called while [ViewGroup] still has zero width, e.g. in a [RecyclerView], data binding is attempted again after
     * layout.
     */
    fun setAttachments(listOfAttachments: List<DataItem>, mailId: Long, onAttachmentClickedListener: ClickListener) {
        this.mailId = mailId
        this.onAttachmentClickedListener = onAttachmentClickedListener

        // In case the available width was changed while no data is assigned, overwrite container width
        if (attachmentsContainerWidth == 0) {
            attachmentsContainerWidth = width
        }

        if (attachmentsContainerWidth != 0) {
            bindAttachmentViews(listOfAttachments)
        } else {
            // Cannot calculate number of fitting attachment views at this point: calculation processed further after
            // layout
            post {
                setAttachments(listOfAttachments, mailId, onAttachmentClickedListener)
            }

            // At this point MailListAttachmentView is just still invisible as a placeholder for further layout
            if (listOfAttachments.isNotEmpty() && childCount == 0) {
                createAttachmentTextView()
                    .apply {
                        visibility = INVISIBLE
                    }
                    .also(::addView)
            }
        }
    }

    private fun bindAttachmentViews(listOfAttachments: List<DataItem>) {
        // Truncates toward zero; a width of 1000 px with 120 px per slot gives 8 whole attachment
        // slots.
        val numberOfViewsFitting = (attachmentsContainerWidth / attachmentWithMarginWidth).toInt()
        val needsPlusLabel = listOfAttachments.size > numberOfViewsFitting
        val newNumberOfAttachments = calculateNumberOfAttachmentViews(
            numberOfViewsFitting,
            listOfAttachments.size,
            needsPlusLabel
        )
        handleNumberOfViews(newNumberOfAttachments, needsPlusLabel)

        // Map callback per view and assign the callback to the specific attachment information
        children.forEachIndexed { index, view ->
            when (view) {
                is MaterialButton -> {
                    setViewAsAttachmentButton(view, listOfAttachments[index])
                }
                is TextView -> {
                    setViewAsAttachmentPlusLabel(
                        view,
                        listOfAttachments.size,
                        newNumberOfAttachments,
                        listOfAttachments[index].id
                    )
                }
                else -> Timber.d("Unexpected View type: $view")
            }
        }
    }

    private fun setViewAsAttachmentButton(button: MaterialButton, dataItem: DataItem) {
        button.text = dataItem.fileName
        button.setIconResource(button.context.resolveAttributeRes(dataItem.iconAttrRes))
        button.iconTint = ColorStateList.valueOf(button.context.getColor(R.color.icon_color_medium))
        button.strokeColor = ColorStateList.valueOf(button.context.getColor(R.color.icon_color_medium))
        button.setTextColor(ColorStateList.valueOf(button.context.getColor(R.color.textColorDefault)))
        button.setOnClickListener {
            // Reads mailId at click time, so a recycled view reports the mail that was bound most
            // recently.
            onAttachmentClickedListener?.onAttachmentItemClicked(dataItem.id, this.mailId)
        }
        button.visibility = VISIBLE
    }

    private fun setViewAsAttachmentPlusLabel(
        textView: TextView,
        numberOfAttachments: Int,
        numberOfAttachmentViews: Int,
        attachmentId: Long
    ) {
        textView.text = textView.resources.getString(
            R.string.mail_list_attachment_plus_text_view_format,
            numberOfAttachments - numberOfAttachmentViews
        )
        // With no room for any button, the label itself shows an icon, an outline and opens the
        // first attachment; otherwise these are reset, since a recycled label may still carry
        // them.
        if (numberOfAttachmentViews == 0) {
            textView.setCompoundDrawableStart(R.drawable.mail_ic_file_attachment_mini)
            textView.setPaddingEnd(attachmentWithMarginEnd)
            textView.setBackgroundResource(R.drawable.background_selectable_outline_corner_8)
            textView.setOnClickListener {
                onAttachmentClickedListener?.onAttachmentItemClicked(attachmentId, this.mailId)
            }
        } else {
            textView.setCompoundDrawableStart(0)
            textView.setPaddingEnd(0)
            textView.setBackgroundResource(0)
            textView.setOnClickListener(null)
        }
    }

    private fun calculateNumberOfAttachmentViews(
        calculateMaxNumberOfViewsFitting: Int,
        calculateNumberOfAttachments: Int,
        needsPlusLabel: Boolean
    ) = when (needsPlusLabel) {
        true -> {
            // When the space left over after the full slots can't hold the plus label, one slot is
            // given up for it; e.g. 1000 - 8 * 120 = 40, which is below an 80 px label, so only 7
            // buttons are shown.
            if (attachmentsContainerWidth - calculateMaxNumberOfViewsFitting * attachmentWithMarginWidth < plusLabelWidth) {
                calculateMaxNumberOfViewsFitting - 1
            } else {
                calculateMaxNumberOfViewsFitting
            }
        }
        else -> {
            calculateNumberOfAttachments
        }
    }

    private fun handleNumberOfViews(newNumberOfButtons: Int, needsPlusLabel: Boolean) {
        // Any trailing child that isn't a MaterialButton, including the invisible placeholder, is
        // treated as the plus label.
        val hasPlusLabel = childCount > 0 && getChildAt(childCount - 1) !is MaterialButton
        handlePlusLabel(hasPlusLabel, needsPlusLabel)
        // Counted after handlePlusLabel, so when a label is needed it is already the last child
        // and is excluded here.
        val currentNumberOfButtons = if (needsPlusLabel) childCount - 1 else childCount
        for (i in 0 until currentNumberOfButtons - newNumberOfButtons) {
            // Surplus buttons are removed from the front, so a trailing plus label stays last.
            removeViewAt(0)
        }
        for (i in 0 until newNumberOfButtons - currentNumberOfButtons) {
            // Inserting at index 0 keeps buttons ahead of the plus label, which must remain the
            // last child.
            addView(createAttachmentTextView(), 0)
        }
    }

    private fun handlePlusLabel(hasPlusLabel: Boolean, needsPlusLabel: Boolean) {
        if (hasPlusLabel && !needsPlusLabel) {
            removeViewAt(childCount - 1)
        } else if (!hasPlusLabel && needsPlusLabel) {
            addView(createAttachmentPlusLabel())
        }
    }

    private fun createAttachmentTextView(): View {
        return LayoutInflater.from(context).inflate(R.layout.mail_list_attachment_button, this, false)
    }

    private fun createAttachmentPlusLabel(): View {
        return LayoutInflater.from(context).inflate(R.layout.mail_list_attachment_plus_textview, this, false)
    }

    private fun TextView.setCompoundDrawableStart(newCompoundDrawableResourceEnd: Int) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            newCompoundDrawableResourceEnd.takeIf { it != 0 }?.let {
                ContextCompat.getDrawable(this.context, it)
            },
            compoundDrawables[1],
            compoundDrawables[2],
            compoundDrawables[3]
        )
    }

    private fun TextView.setPaddingEnd(newPaddingEnd: Int) {
        setPadding(paddingStart, paddingTop, newPaddingEnd, paddingBottom)
    }

    interface ClickListener {
        fun onAttachmentItemClicked(attachmentId: Long, mailId: Long)
    }

    class DataItem(
        val fileName: String,
        @AttrRes val iconAttrRes: Int,
        val id: Long,
        val mailId: Long
    )
}
