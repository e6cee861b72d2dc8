/*
 * Shows a header line stating how long a folder keeps mail before it expires, with a settings
 * button that forwards taps to an optional listener. All three constructors inflate the layout and
 * wire the button the same way. The listener is read at tap time, so it can be set or removed
 * after construction, and taps are ignored while none is set.
 */
package com.meltarix.portal.mail.maillist.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.MailListExpireDaysInfoItemBinding

class ExpireDaysHeaderView : FrameLayout {
    private var changeExpiryDateClickListener: OnChangeExpiryDateClickListener? = null
    private val binding: MailListExpireDaysInfoItemBinding

    constructor(context: Context) : super(context) {
        binding = MailListExpireDaysInfoItemBinding.inflate(LayoutInflater.from(context), this, true)
        binding.expireDaysSettingsButton.setOnClickListener { changeExpiryDateClickListener?.onChangeExpiryDateClicked() }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = MailListExpireDaysInfoItemBinding.inflate(LayoutInflater.from(context), this, true)
        binding.expireDaysSettingsButton.setOnClickListener { changeExpiryDateClickListener?.onChangeExpiryDateClicked() }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = MailListExpireDaysInfoItemBinding.inflate(LayoutInflater.from(context), this, true)
        binding.expireDaysSettingsButton.setOnClickListener { changeExpiryDateClickListener?.onChangeExpiryDateClicked() }
    }

    fun setOnChangeExpiryDateClickListener(onEmptyFolderCLickListener: OnChangeExpiryDateClickListener) {
        changeExpiryDateClickListener = onEmptyFolderCLickListener
    }

    fun removeOnChangeExpiryDateClickListener() {
        changeExpiryDateClickListener = null
    }

    /**
     * Formats the day count through prettyPrintDays and inserts the result into the expiry
     * subtitle template.
     */
    fun bind(expiryDays: Int) {
        binding.expireDaysText.text =
            context.getString(
                R.string.folder_management_item_subtitle_expire,
                prettyPrintDays(context, expiryDays),
            )
    }

    companion object {
        /**
         * Maps a day count to display text: 0 and 1 get their own strings, 92, 184 and 365 are
         * shown as 3, 6 and 12 months, and any other value, including negatives, uses the generic
         * days string with the number, so 30 becomes the days string filled with "30".
         */
        fun prettyPrintDays(context: Context, days: Int): String = with(context.resources) {
            when (days) {
                0 -> getString(R.string.folder_management_expires_days_item_never)
                1 -> getString(R.string.folder_management_expires_days_item_day)
                92 -> getString(R.string.folder_management_expires_days_item_month, "3")
                184 -> getString(R.string.folder_management_expires_days_item_month, "6")
                365 -> getString(R.string.folder_management_expires_days_item_month, "12")
                else -> getString(R.string.folder_management_expires_days_item_days, days.toString())
            }
        }
    }

    interface OnChangeExpiryDateClickListener {
        fun onChangeExpiryDateClicked()
    }
}
