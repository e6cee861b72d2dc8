/*
 * Shows the header for an empty folder. bind picks a text, an image and whether the empty-folder
 * button is visible from the folder type, then builds a label whose trailing settings word is a
 * clickable link. Both the button tap and the link tap go to the single registered listener, which
 * can be replaced or cleared at any time; while none is set, taps do nothing. Each constructor
 * inflates the layout, styles it from theme attributes and wires the button, so the view behaves
 * the same whichever constructor built it.
 */
package com.meltarix.portal.mail.maillist.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.meltarix.android.pcl.R as PclR
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.MailListEmptyFolderItemBinding
import com.meltarix.portal.mail.maillist.ui.BaseFolderHelper
import timber.log.Timber

class EmptyFolderHeaderView : FrameLayout {
    /**
     * Nullable and read at click time, so a listener set after construction still receives clicks
     * from the handlers wired in the constructors.
     */
    private var emptyFolderClickListener: OnEmptyFolderCLickListener? = null
    private val binding: MailListEmptyFolderItemBinding

    constructor(context: Context) : super(context) {
        binding = MailListEmptyFolderItemBinding.inflate(LayoutInflater.from(context), this, true)
        styleView()
        binding.emptyFolderButton.setOnClickListener { emptyFolderClickListener?.onEmptyFolderClicked() }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = MailListEmptyFolderItemBinding.inflate(LayoutInflater.from(context), this, true)
        styleView()
        binding.emptyFolderButton.setOnClickListener { emptyFolderClickListener?.onEmptyFolderClicked() }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = MailListEmptyFolderItemBinding.inflate(LayoutInflater.from(context), this, true)
        styleView()
        binding.emptyFolderButton.setOnClickListener { emptyFolderClickListener?.onEmptyFolderClicked() }
    }

    /**
     * Reads the background and divider colors from the current theme's pclListItem attributes; a
     * missing background falls back to the library's default list item color and a missing divider
     * color to transparent. The TypedArray is recycled once both colors are read, so it must not
     * be used after that call.
     */
    private fun styleView() {
        val context = binding.root.context
        val defaultListItemBackgroundColor =
            ContextCompat.getColor(context, PclR.color.pcl_list_item_background_color_default)
        val typedArray = context.theme.obtainStyledAttributes(PclR.styleable.pclListItem)
        val backgroundColor =
            typedArray.getColor(PclR.styleable.pclListItem_pcl_item_background_color, defaultListItemBackgroundColor)
        binding.root.setBackgroundColor(backgroundColor)
        val dividerColor = typedArray.getColor(PclR.styleable.pclListItem_pcl_item_separator_color, Color.TRANSPARENT)
        binding.emptyFolderDivider.setBackgroundColor(dividerColor)
        typedArray.recycle()
    }

    fun setOnEmptyFolderCLickListener(onEmptyFolderCLickListener: OnEmptyFolderCLickListener) {
        emptyFolderClickListener = onEmptyFolderCLickListener
    }

    fun removeOnEmptyFolderCLickListener() {
        emptyFolderClickListener = null
    }

    /**
     * folderExpiryDates is passed unchanged to the label builder; hideEmptyButton only matters for
     * trash and spam, because the unknown and fallback branches always hide the button.
     */
    fun bind(folderType: Int, folderExpiryDates: Int, hideEmptyButton: Boolean) {
        val res: Resources = context.resources
        val emptyText: String
        val emptyImageResId: Int

        when (folderType) {
            // trash
            FolderTypes.FOLDER_TYPE_TRASH -> {
                emptyText = res.getString(R.string.special_mailbox_name_trash_fmt)
                emptyImageResId = R.drawable.ic_empty_folder
                binding.emptyFolderButton.visibility = if (hideEmptyButton) View.GONE else View.VISIBLE
            }

            // spam
            FolderTypes.FOLDER_TYPE_SPAM -> {
                emptyText = res.getString(R.string.special_mailbox_name_spam_fmt)
                emptyImageResId = R.drawable.ic_empty_spam
                binding.emptyFolderButton.visibility = if (hideEmptyButton) View.GONE else View.VISIBLE
            }

            // unknown
            FolderTypes.FOLDER_TYPE_UNKNOWN -> {
                emptyText = res.getString(R.string.special_mailbox_name_unknown_webde)
                emptyImageResId = R.drawable.ic_empty_unknown
                binding.emptyFolderButton.visibility = View.GONE
            }

            else -> {
                Timber.w("Unexpected folder type, using fallback but this shouldn't happen")
                emptyText = ""
                emptyImageResId = R.drawable.ic_empty_folder
                binding.emptyFolderButton.visibility = View.GONE
            }
        }

        binding.emptyFolderText.text = createTextWithSettingsLinkSpan(folderExpiryDates, res, emptyText)
        // Without a LinkMovementMethod, the ClickableSpan set in the text would not receive taps.
        binding.emptyFolderText.movementMethod = LinkMovementMethod.getInstance()
        binding.emptyFolderImage.setImageResource(emptyImageResId)
    }

    /**
     * Builds "<days label> <settings label>" and marks only the settings label as clickable.
     * Example: a 10-character days label and an 8-character settings label give a 19-character
     * string, and the span runs from 11 to 19, so the space at index 10 stays outside the link.
     */
    private fun createTextWithSettingsLinkSpan(
        folderExpiryDates: Int,
        res: Resources,
        folderName: String
    ): SpannableString {
        val clickListener = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Looks up the listener when tapped, so later set or remove calls take effect
                // without rebuilding the text.
                emptyFolderClickListener?.onChangeExpiryDateClicked()
            }
        }

        val changeSettingsLabel = res.getString(R.string.settings)

        val daysList = BaseFolderHelper.getDisplayableFolderExpireDaysLabel(context, folderName, folderExpiryDates)

        val finalLabel = "$daysList $changeSettingsLabel"
        val spannableText = SpannableString(finalLabel)
        // Matches the single space inserted between the two labels in finalLabel; changing that
        // separator requires changing this value too.
        val separationSpace = 1

        val start: Int = daysList.length + separationSpace
        val end: Int = daysList.length + changeSettingsLabel.length + separationSpace

        spannableText.setSpan(clickListener, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableText
    }

    /**
     * One interface receives both the empty-folder button tap and the settings-link tap from this
     * view.
     */
    interface OnEmptyFolderCLickListener {
        fun onEmptyFolderClicked()
        fun onChangeExpiryDateClicked()
    }
}
