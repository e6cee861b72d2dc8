/*
 * Provides a custom header bar with a rounded label on one side and an action area on the other
 * side, where the action area holds a button and a progress spinner. The constructor inflates the
 * layout and reads optional XML attributes for the label's text, background colour and text
 * colour. Callers enable or disable the label and set its click listener. They drive the action
 * area through setState, which maps each HeaderState variant to a fixed combination of button
 * visibility, text, colour, clickability and spinner visibility. The LinkText state also loads a
 * PDF-based icon asynchronously and attaches it to the button when it arrives.
 */
package com.meltarix.portal.smartinbox.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.lazyResolveColorAttribute
import com.meltarix.portal.android.mail.mailutils.resolveColorAttribute
import com.meltarix.portal.ui.utils.PdfImageUtil
import de.web.mobile.android.mail.R
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import com.meltarix.portal.mail.R as MailR

class SmartInboxHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val labelTextView by lazyBindView<MaterialTextView>(R.id.labelTextView)
    private val labelTextViewClickArea by lazyBindView<FrameLayout>(R.id.labelTextViewClickArea)
    private val actionButton by lazyBindView<MaterialButton>(R.id.smartInboxActionButton)
    private val circularProgressBar by lazyBindView<ProgressBar>(R.id.circularProgressBar)

    private val activeColor by lazyResolveColorAttribute(context, R.attr.colorPrimaryVariant)
    private val inactiveColor by lazyResolveColorAttribute(context, R.attr.colorOnAccentedBackground)

    /**
     * If the labelBackgroundColor attribute is absent, this stays 0, which as an ARGB value is
     * fully transparent.
     */
    private var activeLabelBackgroundColor: Int = 0
    private val inactiveLabelBackgroundColor by lazyResolveColorAttribute(context, R.attr.colorControlDisabled)

    private var headerState: HeaderState = HeaderState.Empty

    /**
     * This is used only by the LinkText state to fetch its icon.
     */
    private val pdfImageUtil = PdfImageUtil(context)

    init {
        // Inflation must happen before the attribute block below, because that block writes into
        // labelTextView.
        LayoutInflater.from(context).inflate(R.layout.view_smart_inbox_header, this, true)
        setBackgroundColor(resolveColorAttribute(context, R.attr.colorAccentedBackground))

        context.obtainStyledAttributes(
            attrs,
            MailR.styleable.SmartInboxHeaderView
        ).apply {
            getString(MailR.styleable.SmartInboxHeaderView_labelText)?.let(::setLabelText)
            // Only the default colour of the state list is kept, so any pressed or disabled
            // variants from XML are dropped.
            getColorStateList(MailR.styleable.SmartInboxHeaderView_labelBackgroundColor)?.let {
                activeLabelBackgroundColor = it.defaultColor
            }
            getColorStateList(MailR.styleable.SmartInboxHeaderView_labelTextColor)?.defaultColor?.let(labelTextView::setTextColor)
            // The TypedArray is released here and must not be read after this point.
            recycle()
        }
    }

    fun setLabelText(labelText: String) {
        labelTextView.text = labelText
    }

    /**
     * When enabled, the label gets a filled rounded shape wrapped in a ripple that uses a
     * lightened colour. When disabled, it gets a plain rounded shape with no ripple. Both branches
     * use a corner radius of 24 pixels.
     */
    private fun setLabelBackground(normalColor: Int, enabled: Boolean = true) {
        if (enabled) {
            val pressedColor = createPressedColorFor(normalColor)
            labelTextView.background = GradientDrawable().apply {
                setCornerRadii(FloatArray(10) { 24f })
                setColor(normalColor)
            }.let {
                // The same drawable serves as both content and mask, so the ripple is clipped to
                // the rounded shape.
                RippleDrawable(ColorStateList.valueOf(pressedColor), it, it)
            }
        } else {
            labelTextView.background = ShapeDrawable(RoundRectShape(FloatArray(8) { 24f }, null, null)).apply {
                paint.color = normalColor
            }
        }
    }

    /**
     * This only repaints the background. It does not restore the visibility or the click listeners
     * that disableLabel cleared, so setOnLabelClickListener must be called again if clicks are
     * wanted.
     */
    fun enableLabel() {
        setLabelBackground(activeLabelBackgroundColor)
    }

    fun disableLabel() {
        setLabelBackground(inactiveLabelBackgroundColor, false)
        labelTextView.setOnClickListener(null)
        labelTextViewClickArea.setOnClickListener(null)
        // This hides the whole header view, not just the label.
        visibility = GONE
    }

    /**
     * Each colour channel is scaled by 1.2, rounded and capped at 255, while alpha is kept. For
     * example, 0xFF3366CC gives red 51 to 61, green 102 to 122 and blue 204 to 245 (244.8
     * rounded).
     */
    private fun createPressedColorFor(color: Int): Int =
        Color.argb(
            Color.alpha(color),
            (Color.red(color) * 1.2f).roundToInt().coerceAtMost(255),
            (Color.green(color) * 1.2f).roundToInt().coerceAtMost(255),
            (Color.blue(color) * 1.2f).roundToInt().coerceAtMost(255)
        )

    fun setOnLabelClickListener(onViewClickListener: OnClickListener) {
        // Clickability and focusability are set before the listener is attached, so the click area
        // also receives focus-based activation.
        labelTextViewClickArea.isClickable = true
        labelTextViewClickArea.isFocusable = true
        labelTextViewClickArea.setOnClickListener(onViewClickListener)
    }

    /**
     * Any HeaderState subtype not listed here falls into the else branch and leaves the view as it
     * was, although headerState is still updated.
     */
    fun setState(state: HeaderState) {
        headerState = state
        when (state) {
            HeaderState.Empty -> setHeaderEmptyState()
            HeaderState.Loading -> setLoadingState()
            is HeaderState.Link -> setLinkState(state)
            is HeaderState.LinkText -> setLinkTextState(state)
            is HeaderState.MultiShipment -> setMultiShipmentState(state)
            else -> Unit
        }
    }

    /**
     * The Empty and Loading states differ only in whether the spinner is shown. In both, the
     * button is hidden, emptied and made inert.
     */
    private fun setHeaderEmptyState() {
        actionButton.visibility = GONE
        actionButton.isClickable = false
        actionButton.isFocusable = false
        actionButton.text = ""
        actionButton.setTextColor(inactiveColor)
        actionButton.setOnClickListener(null)
        circularProgressBar.visibility = GONE
    }

    private fun setLoadingState() {
        actionButton.visibility = GONE
        actionButton.isClickable = false
        actionButton.isFocusable = false
        actionButton.text = ""
        actionButton.setTextColor(inactiveColor)
        actionButton.setOnClickListener(null)
        circularProgressBar.visibility = VISIBLE
    }

    /**
     * The Link state takes its text from a string resource, while LinkText uses literal text and
     * adds an icon.
     */
    private fun setLinkState(state: HeaderState.Link) {
        actionButton.visibility = VISIBLE
        actionButton.isClickable = true
        actionButton.isFocusable = true
        actionButton.setText(state.linkTextRes)
        actionButton.setTextColor(activeColor)
        actionButton.setOnClickListener(state.onViewClickListener)
        circularProgressBar.visibility = GONE
    }

    private fun setLinkTextState(state: HeaderState.LinkText) {
        actionButton.visibility = VISIBLE
        actionButton.isClickable = true
        actionButton.isFocusable = true
        actionButton.text = state.linkText
        actionButton.setTextColor(activeColor)
        actionButton.setOnClickListener(state.onViewClickListener)

        val weakRef = WeakReference(actionButton)
        // setTextColor just above runs first, so the colour read here is activeColor. When tinting
        // is suppressed, Int.MIN_VALUE is passed instead.
        val color = if (state.suppressTinting) Int.MIN_VALUE else actionButton.textColors.defaultColor
        // The download completes through a callback. A weak reference lets the button be collected
        // meanwhile, in which case the icon is dropped. post applies the icon on the view's UI
        // thread.
        pdfImageUtil.downloadPdfImage(state.iconUrl, color) { pdfIcon ->
            weakRef.get()?.let { button ->
                button.post {
                    button.setCompoundDrawablesWithIntrinsicBounds(null, null, pdfIcon, null)
                }
            }
        }

        circularProgressBar.visibility = GONE
    }

    private fun setMultiShipmentState(state: HeaderState.MultiShipment) {
        actionButton.visibility = VISIBLE
        actionButton.isClickable = false
        actionButton.isFocusable = false
        // The shipment count is formatted into the resource string, and the button stays visible
        // but not clickable.
        actionButton.setText(actionButton.context.getString(state.linkTextRes, state.numberOfShipments))
        actionButton.setTextColor(inactiveColor)
        actionButton.setOnClickListener(null)
        circularProgressBar.visibility = GONE
    }
}
