/*
 * Inflates a settings row with a title, an optional subtitle, a message, a link and a checkbox
 * with a progress bar, and passes taps to an OnSettingsViewClicked listener. Texts come from XML
 * attributes at construction. setSubtitle and setMessage can later replace them with
 * brand-formatted strings. applyState sets the checkbox and progress bar from a State and
 * recomputes which text views are visible from their current text, so texts should be set before
 * applyState runs.
 */
package com.meltarix.portal.ui.smartinbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import de.web.mobile.android.mail.R

class SmartInboxSettingsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These lookups run on first access, not at construction; init inflates the layout before
     * reading any of them, and findViewById would find nothing if that order were reversed.
     */
    private val smartInboxSettingsHeaderWrapper: ConstraintLayout by lazy { findViewById(R.id.smartInboxSettingsHeaderWrapper) }
    private val smartInboxSettingsCheckbox: CheckBox by lazy { findViewById(R.id.smartInboxSettingsCheckbox) }
    private val smartInboxSettingsProgressBar: ProgressBar by lazy { findViewById(R.id.smartInboxSettingsProgressBar) }
    private val smartInboxSettingsMessageTextView: TextView by lazy { findViewById(R.id.smartInboxSettingsMessageTextView) }
    private val smartInboxSettingsSubtitleTextView: TextView by lazy { findViewById(R.id.smartInboxSettingsSubtitleTextView) }
    /**
     * Gets link and header taps; while it is null, taps do nothing.
     */
    var onSettingsViewClicked: OnSettingsViewClicked? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.smart_inbox_settings_view, this, true)
        val titleTextView = findViewById<TextView>(R.id.smartInboxSettingsTitleTextView)
        val linkTextView = findViewById<TextView>(R.id.smartInboxSettingsLinkButton)

        // When the view is built in code without attributes, no text is set and no requirement is
        // checked, so the layout's own defaults remain.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                com.meltarix.portal.mail.R.styleable.SmartInboxSettingsView,
                defStyleAttr,
                0
            )
            // Styleable indices: 3 = title, 2 = subtitle, 1 = message, 0 = link
            val titleTextRes = typedArray.getResourceId(3, -1)
            val subtitleTextRes = typedArray.getResourceId(2, -1)
            val messageTextRes = typedArray.getResourceId(1, -1)
            val linkTextRes = typedArray.getResourceId(0, -1)
            typedArray.recycle()

            // getResourceId returns the -1 default for an absent attribute, so a missing title,
            // message or link makes construction throw.
            if (titleTextRes > 0) {
                titleTextView.text = context.getString(titleTextRes)
            } else {
                throw IllegalArgumentException("A title must be provided for this view to be displayed")
            }

            if (messageTextRes > 0) {
                smartInboxSettingsMessageTextView.text = context.getString(messageTextRes)
            } else {
                throw IllegalArgumentException("A message must be provided for this view to be displayed")
            }

            // A missing subtitle hides its view here; applyState can show it again once
            // setSubtitle has given it text.
            if (subtitleTextRes != -1) {
                smartInboxSettingsSubtitleTextView.setText(subtitleTextRes)
            } else {
                smartInboxSettingsSubtitleTextView.visibility = View.GONE
            }

            if (linkTextRes > 0) {
                linkTextView.text = context.getString(linkTextRes)
            } else {
                throw IllegalArgumentException("A link text must be provided for this view to be displayed")
            }
        }
        linkTextView.setOnClickListener {
            onSettingsViewClicked?.onLinkClicked(this)
        }

        smartInboxSettingsHeaderWrapper.setOnClickListener {
            // Sends the inverse of the current checkbox value as the requested state, for example
            // unchecked gives true; the checkbox itself is not changed here.
            onSettingsViewClicked?.onCheckClicked(this, !smartInboxSettingsCheckbox.isChecked)
        }
    }

    /**
     * The string is formatted with brandString and then parsed as HTML with flag 0, so markup in
     * the resource renders as styled text; setMessage keeps its text plain.
     */
    fun setSubtitle(@StringRes subtitleResourceId: Int, brandString: String) {
        smartInboxSettingsSubtitleTextView.text =
            HtmlCompat.fromHtml(context.getString(subtitleResourceId, brandString), 0, null, null)
    }

    fun setMessage(@StringRes messageResourceId: Int, brandString: String) {
        smartInboxSettingsMessageTextView.text = context.getString(messageResourceId, brandString)
    }

    /**
     * When the checkbox is checked and the remote permission is outdated, both texts are hidden.
     * Otherwise each text view is hidden only when its text is empty, so a subtitle never set from
     * attributes or setSubtitle stays GONE.
     */
    fun applyState(state: State, outdatedRemotePermission: Boolean = false) {
        smartInboxSettingsProgressBar.visibility = state.progressBarVisibility
        smartInboxSettingsCheckbox.visibility = state.checkBoxVisibility
        smartInboxSettingsCheckbox.isEnabled = state.checkBoxEnabled
        smartInboxSettingsCheckbox.isChecked = state.checkBoxChecked

        if (state.checkBoxChecked && outdatedRemotePermission) {
            // Hide message and subtitle while the remote permission is outdated
            smartInboxSettingsMessageTextView.visibility = View.GONE
            smartInboxSettingsSubtitleTextView.visibility = View.GONE
        } else {
            smartInboxSettingsMessageTextView.visibility = if (smartInboxSettingsMessageTextView.text.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            smartInboxSettingsSubtitleTextView.visibility = if (smartInboxSettingsSubtitleTextView.text.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * isChecked in onCheckClicked carries the requested value, not one already shown by the
     * checkbox.
     */
    interface OnSettingsViewClicked {
        fun onLinkClicked(view: View)
        fun onCheckClicked(view: View, isChecked: Boolean)
    }
}
