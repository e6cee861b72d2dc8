/*
 * A settings row view that inflates its own layout and fills it from XML attributes when it is
 * created. The layout has a start icon, a title, a subtitle and a trailing indicator. Init must
 * inflate before any attribute is applied, because every setter writes into views from that
 * layout. Callers then change text and icons through the public setters, and can tint or animate
 * the indicator. The subtitle is hidden when it is empty or when its attribute yields no string.
 */
package com.meltarix.portal.ui.settings.customview

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import de.web.mobile.android.mail.R

class SettingsItemWithIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These are resolved through lazyBindView, so they should only be read once the layout
     * inflated in init is in place.
     */
    private val settingsStartIcon: ImageView by lazyBindView(R.id.settings_icon)
    private val settingsIndicator: ImageView by lazyBindView(R.id.settings_indicator)
    private val settingsTitleText: TextView by lazyBindView(R.id.settings_title_text)
    private val settingsSubTitleText: TextView by lazyBindView(R.id.settings_subtitle_text)

    init {
        LayoutInflater.from(context).inflate(R.layout.item_settings_with_indicator, this, true)
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, com.meltarix.portal.mail.R.styleable.SettingsItemWithIndicator)
            if (typedArray.hasValue(com.meltarix.portal.mail.R.styleable.SettingsItemWithIndicator_drawableStart)) {
                typedArray.getDrawable(com.meltarix.portal.mail.R.styleable.SettingsItemWithIndicator_drawableStart)?.let {
                    setStartIcon(it)
                }
            }
            if (typedArray.hasValue(com.meltarix.portal.mail.R.styleable.SettingsItemWithIndicator_title)) {
                typedArray.getString(com.meltarix.portal.mail.R.styleable.SettingsItemWithIndicator_title)?.let {
                    setTitle(it)
                }
            }
            if (typedArray.hasValue(com.meltarix.portal.mail.R.styleable.SettingsItemWithIndicator_subtitle)) {
                val subtitle =
                    typedArray.getString(com.meltarix.portal.mail.R.styleable.SettingsItemWithIndicator_subtitle)
                subtitle?.let {
                    setSubtitle(it)
                }

                // The subtitle attribute was present but gave no string, so the subtitle view is
                // hidden and the row shows the title alone.
                if (subtitle == null) {
                    hideSubtitle()
                }
            }
            // Returns the TypedArray for reuse, so every attribute read above must happen before
            // this call.
            typedArray.recycle()
        }
    }

    fun setTitle(title: String) {
        settingsTitleText.text = title
    }

    fun setSubtitle(subtitle: String) {
        // An empty string hides the subtitle view instead of leaving a blank line, and any
        // non-empty value makes it visible again.
        settingsSubTitleText.isVisible = subtitle.isNotEmpty()
        settingsSubTitleText.text = subtitle
    }

    private fun hideSubtitle() {
        settingsSubTitleText.isVisible = false
    }

    fun setStartIcon(icon: Drawable) {
        settingsStartIcon.setImageDrawable(icon)
    }

    fun setIndicatorIcon(@DrawableRes icon: Int) {
        settingsIndicator.setImageResource(icon)
    }

    fun getIndicatorIcon(): ImageView = settingsIndicator

    /**
     * color is a color resource id, resolved through ContextCompat.getColor, not a packed color
     * value. The tint applies to the current drawable, so call this after setIndicatorIcon. If
     * there is no drawable, nothing happens.
     */
    fun setIndicatorIconTint(color: Int) {
        settingsIndicator.drawable?.let {
            DrawableCompat.setTint(it, ContextCompat.getColor(context, color))
        }
    }

    /**
     * Expects the indicator drawable to be an AnimatedVectorDrawable, normally set through
     * setIndicatorIcon. A null drawable is skipped.
     */
    fun startIndicatorIconAnimation() {
        (settingsIndicator.drawable as AnimatedVectorDrawable?)?.apply {
            start()
        }
    }
}
