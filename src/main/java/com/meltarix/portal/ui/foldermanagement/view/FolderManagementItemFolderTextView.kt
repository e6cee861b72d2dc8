/*
 * A compound view that inflates its own layout and shows a folder's name, expire days, subfolder
 * count and sync state. The view exposes setters for each part's text and visibility. The last
 * three texts pass through getSpannableStringForText, which colours the label up to and including
 * the first colon differently from the value after it.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.mail.mailutils.lazyBindView

import de.web.mobile.android.mail.R

class FolderManagementItemFolderTextView : ConstraintLayout {
    /**
     * These child views are reached through the lazyBindView delegate, which looks them up in the
     * layout inflated by the three-argument constructor.
     */
    private val folderName: MaterialTextView by lazyBindView(R.id.foldername)
    private val expireDays: MaterialTextView by lazyBindView(R.id.folder_expire_days)
    private val subfolders: MaterialTextView by lazyBindView(R.id.subfolders)
    private val syncText: MaterialTextView by lazyBindView(R.id.sync_text)

    /**
     * The shorter constructors pass null attributes and a zero default style to the full one, so
     * every path inflates the layout.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing this as the root attaches the inflated children to this ConstraintLayout, which
        // lets the ids above resolve.
        LayoutInflater.from(context).inflate(
            R.layout.folder_management_item_information_text_view,
            this
        )
    }

    fun setFolderNameText(folderNameText: String) {
        folderName.text = folderNameText
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE; the setters for the other parts
     * work the same way.
     */
    fun setExpireDaysVisibility(visibility: Int) {
        expireDays.setVisibility(visibility)
    }

    fun setExpireDaysText(expireDaysText: String) {
        expireDays.text = getSpannableStringForText(expireDaysText)
    }

    fun setSubfolderVisibility(visibility: Int) {
        subfolders.setVisibility(visibility)
    }

    fun setSubfolderText(subfolderText: String) {
        subfolders.text = getSpannableStringForText(subfolderText)
    }

    fun setSyncVisibility(visibility: Int) {
        syncText.setVisibility(visibility)
    }

    fun setSyncText(syncText: String) {
        this.syncText.text = getSpannableStringForText(syncText)
    }

    /**
     * In order to create the appearance of having the colon after the copy and before the actual custom data
     * that follows, we need have the colon index and apply a different colour to the
     * before(copy) and after(custom data).
     */
    private fun getSpannableStringForText(text: String): SpannableString {
        val spannableString = SpannableString(text)
        // For "Sync: On" the colon is at 4, so colonCharAt is 5. "Sync:" gets C_L45 and " On" (5
        // to 8) gets C_L15. Without a colon, indexOf gives -1, so colonCharAt is 0 and the whole
        // text takes C_L15.
        val colonCharAt = text.indexOf(":") + 1
        spannableString.setSpan(
            ForegroundColorSpan(getColor(R.color.C_L45)),
            0,
            colonCharAt,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(getColor(R.color.C_L15)),
            colonCharAt,
            text.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        return spannableString
    }

    @ColorInt
    private fun getColor(@ColorRes color: Int): Int {
        // Resolves the colour resource against this view's theme, so themed colour values follow
        // the current context.
        return ResourcesCompat.getColor(this.resources, color, this.context.theme)
    }
}
