/*
 * Shows a banner with an icon, a title, a description and two optional buttons by inflating its
 * own layout into this ConstraintLayout. It then applies the XML attributes, except in the layout
 * editor preview. After that, callers can replace the icon and texts from resources or values,
 * toggle each button's visibility and attach click callbacks that take no arguments.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface.BOLD
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import com.google.android.material.button.MaterialButton
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.mailutils.lazyBindView

class ComposeBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val composeBannerIcon by lazyBindView<ImageView>(R.id.composeBannerIcon)
    private val composeBannerTitleTextView by lazyBindView<TextView>(R.id.composeBannerTitleTextView)
    private val composeBannerDescriptionTextView by lazyBindView<TextView>(R.id.composeBannerDescriptionTextView)
    private val composeBannerNegativeButton by lazyBindView<MaterialButton>(R.id.composeBannerNegativeButton)
    private val composeBannerPositiveButton by lazyBindView<MaterialButton>(R.id.composeBannerPositiveButton)

    init {
        // Inflates the banner layout with this view as parent, so the child views exist before any
        // attribute below is applied to them.
        LayoutInflater.from(context).inflate(R.layout.compose_banner_view, this)
        // In the editor preview no styled attributes are read, so the inflated layout's own
        // defaults show instead.
        if (!isInEditMode) {
            // use recycles the TypedArray when the block ends, even if a setter inside it throws.
            context.theme.obtainStyledAttributes(attrs, R.styleable.ComposeBanner, 0, 0)
                .use {
                    // Icon, title and description are set only when their attribute is present;
                    // otherwise the layout's values stay.
                    it.getDrawable(R.styleable.ComposeBanner_icon)?.let(this::setIcon)
                    it.getString(R.styleable.ComposeBanner_titleText)?.let(this::setTitle)
                    // The title colour falls back to black when the attribute is missing, and this
                    // call always makes the title bold as well.
                    setTitleTextColor(it.getColor(R.styleable.ComposeBanner_titleTextColor, Color.BLACK))
                    it.getString(R.styleable.ComposeBanner_descriptionText)?.let(this::setDescription)
                    // Button texts are passed on even when null, so a missing attribute hides that
                    // button.
                    setNegativeButton(it.getString(R.styleable.ComposeBanner_negativeButtonText))
                    setPositiveButton(it.getString(R.styleable.ComposeBanner_positiveButtonText))
                }
        }
    }

    fun setIcon(@DrawableRes drawableRes: Int) {
        composeBannerIcon.setImageResource(drawableRes)
    }

    fun setIcon(drawable: Drawable) {
        composeBannerIcon.setImageDrawable(drawable)
    }

    /**
     * Resolves the string resource and hands the text to the private String overload.
     */
    fun setTitle(@StringRes stringRes: Int) {
        context.getString(stringRes)
            .also(this::setTitle)
    }

    private fun setTitle(titleText: String) {
        composeBannerTitleTextView.text = titleText
    }

    /**
     * Bold is applied together with the colour, so the call from init leaves the title bold even
     * with the default black.
     */
    private fun setTitleTextColor(@ColorInt color: Int) {
        composeBannerTitleTextView.setTextColor(color)
        composeBannerTitleTextView.setTypeface(null, BOLD)
    }

    fun setDescription(@StringRes stringRes: Int) {
        context.getString(stringRes).also(this::setDescription)
    }

    private fun setDescription(text: String) {
        composeBannerDescriptionTextView.text = text
    }

    /**
     * Null hides the button with GONE, which frees its layout space. Any other text, an empty
     * string included, shows the button and sets its label.
     */
    fun setNegativeButton(text: String?) {
        text?.let {
            setNegativeButtonVisibility(VISIBLE)
            composeBannerNegativeButton.text = it
        } ?: setNegativeButtonVisibility(GONE)
    }

    /**
     * A resolved resource string is never null, so this overload always shows the positive button.
     */
    fun setPositiveButton(@StringRes stringRes: Int) {
        context.getString(stringRes).also(this::setPositiveButton)
    }

    fun setPositiveButton(text: String?) {
        text?.let {
            setPositiveButtonVisibility(VISIBLE)
            composeBannerPositiveButton.text = it
        } ?: setPositiveButtonVisibility(GONE)
    }

    /**
     * Takes View visibility constants such as VISIBLE or GONE and leaves the label as it is, so a
     * hidden button keeps its old text.
     */
    fun setNegativeButtonVisibility(visibility: Int) {
        composeBannerNegativeButton.visibility = visibility
    }

    fun setPositiveButtonVisibility(visibility: Int) {
        composeBannerPositiveButton.visibility = visibility
    }

    /**
     * Each call replaces the button's previous listener, and the clicked View is not passed on to
     * the callback.
     */
    fun setNegativeButtonOnClickListener(onClick: () -> Unit) {
        composeBannerNegativeButton.setOnClickListener { onClick() }
    }

    fun setPositiveButtonOnClickListener(onClick: () -> Unit) {
        composeBannerPositiveButton.setOnClickListener { onClick() }
    }

}
