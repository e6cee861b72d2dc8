/*
 * Inflates a layout holding a text view and a progress bar, styles them from XML attributes, and
 * swaps the text for an indeterminate spinner while loading. showLoading disables the button and
 * hides the text, and hideLoading reverses both steps.
 */
package com.meltarix.portal.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import de.web.mobile.android.mail.R

class IndeterminateProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lazy lookup first runs after the inflate in init, so the child view exists by then.
     */
    private val textView: TextView by lazy {
        findViewById<TextView>(R.id.indeterminate_progress_button_text)
    }

    private val progressView: ProgressBar by lazy {
        findViewById<ProgressBar>(R.id.indeterminate_progress_button_progress)
    }

    init {
        LayoutInflater.from(context)?.inflate(R.layout.indeterminate_progress_button, this)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                com.meltarix.portal.mail.R.styleable.IndeterminateProgressButton, defStyleAttr, 0
            )
            // The -1 default means the text is left unchanged by the check below when the
            // attribute is absent.
            val text = typedArray.getResourceId(1, -1)
            val textColor: ColorStateList? = typedArray.getColorStateList(2)
            // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
            // scaling it twice.
            val textSize = typedArray.getDimension(3, -1F)

            val progressColor: ColorStateList? = typedArray.getColorStateList(0)
            typedArray.recycle()

            if (text > 0) {
                textView.text = context.getString(text)
            }

            textColor?.let {
                textView.setTextColor(it)
            }

            if (textSize > 0F) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            progressColor?.let {
                progressView.indeterminateTintList = it
            }

        }
    }

    fun setText(@StringRes textRes: Int) = setText(context.getString(textRes))

    fun setText(text: String) {
        textView.text = text
    }

    fun showLoading() {
        isEnabled = false
        // INVISIBLE keeps the text's space, so the button does not change size while loading.
        textView.visibility = View.INVISIBLE
        // Turning indeterminate mode off, resetting progress to 0 and then back on leaves the bar
        // in a fresh indeterminate state on each call.
        progressView.isIndeterminate = false
        progressView.progress = 0
        progressView.isIndeterminate = true
        progressView.visibility = View.VISIBLE
    }

    fun hideLoading() {
        progressView.visibility = View.INVISIBLE
        textView.visibility = View.VISIBLE
        isEnabled = true
    }

}
