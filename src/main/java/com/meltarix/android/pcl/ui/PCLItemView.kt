/*
 * Renders one message as a list row by inflating a layout into this ConstraintLayout and reading
 * its colours from the theme once in init. setPCLMessage combines the message with those colours
 * into a PCLItemViewModel, and setData copies the resulting text, visibilities, colours and click
 * handlers onto the child views. When the message asks for it, a triangle "new" badge bitmap is
 * drawn. After each layout change of the left button, updateButtonWidth caps the button widths so
 * the pair fits under the title.
 */
package com.meltarix.android.pcl.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.meltarix.android.pcl.R
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.textbadgedrawable.TriangleTextBadgeCreator
import kotlin.LazyThreadSafetyMode

/**
 * Custom view that displays PCL Messages
 */
class PCLItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val imageDownloader: PCLItemImageDownloader
    private val textBadgeCreator: TriangleTextBadgeCreator
    /**
     * Each child lookup runs on first access and is cached, so the first access must come after
     * the inflate call in init.
     */
    private val pclItemMarkNewView by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.pclItemMarkNewView) }
    private val pclItemDividerView by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.divider) }
    private val pclItemContentTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.pclItemTextTextView) }
    private val pclItemTitleTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.pclItemTitleTextView) }
    private val pclItemImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.pclItemImageView) }

    private val pclItemLeftButton by lazy(LazyThreadSafetyMode.NONE) { findViewById<Button>(R.id.pclItemLeftButton) }
    private val pclItemRightButton by lazy(LazyThreadSafetyMode.NONE) { findViewById<Button>(R.id.pclItemRightButton) }

    /**
     * These colours are resolved once in init and stay fixed for the view's lifetime.
     */
    private val backgroundColor: Int
    private val newMarkBackgroundColor: Int
    private val newMarkBackgroundTextColor: Int
    private val separatorColor: Int
    private val buttonTextColor: Int
    private val buttonTextHighlightColor: Int
    private val importantTitleTextColor: Int
    private val titleTextColor: Int

    /**
     * Pixel sizes are read with getDimension and truncated by toInt, so 24.7px becomes 24.
     */
    private val itemNewMarkSize: Int
    private val itemButtonMargin: Int

    /**
     * Holds the message most recently passed to setPCLMessage.
     */
    private var pclMessage: PCLMessage? = null

    init {
        imageDownloader = PCLItemImageDownloader()
        textBadgeCreator =
                TriangleTextBadgeCreator(context, R.string.pcl_list_mark_new)

        itemNewMarkSize = context.resources
            .getDimension(R.dimen.pcl_item_list_mark_size).toInt()
        itemButtonMargin = context.resources
            .getDimension(R.dimen.pcl_button_horizontal_margin).toInt()

        @ColorInt val defaultBackgroundColor = ContextCompat.getColor(context, R.color.pcl_list_item_background_color_default)
        @ColorInt val defaultNewMarkBackgroundColor = ContextCompat.getColor(context, R.color.pcl_list_item_new_mark_background_color_default)
        @ColorInt val defaultNewMarkTextColor = ContextCompat.getColor(context, R.color.pcl_list_item_new_mark_text_color_default)

        // This reads the styleable attributes from the context theme only, not from the attrs
        // passed to the constructor.
        val typedArray = context.theme.obtainStyledAttributes(R.styleable.pclListItem)
        backgroundColor = typedArray.getColor(R.styleable.pclListItem_pcl_item_background_color, defaultBackgroundColor)
        newMarkBackgroundColor = typedArray.getColor(R.styleable.pclListItem_pcl_item_new_mark_background_color, defaultNewMarkBackgroundColor)
        newMarkBackgroundTextColor = typedArray.getColor(R.styleable.pclListItem_pcl_item_new_mark_text_color, defaultNewMarkTextColor)
        // Transparent is the fallback for the separator, button and title colours; for the
        // separator it means the divider is hidden.
        separatorColor = typedArray.getColor(R.styleable.pclListItem_pcl_item_separator_color, Color.TRANSPARENT)
        buttonTextColor = typedArray.getColor(R.styleable.pclListItem_pcl_item_button_text_color, Color.TRANSPARENT)
        buttonTextHighlightColor = typedArray.getColor(R.styleable.pclListItem_pcl_item_button_text_highlight_color, Color.TRANSPARENT)
        importantTitleTextColor = typedArray.getColor(R.styleable.pclListItem_pcl_item_important_title_text_color, Color.TRANSPARENT)
        titleTextColor = typedArray.getColor(R.styleable.pclListItem_pcl_item_title_text_color, Color.TRANSPARENT)

        // The TypedArray can be recycled here because every value is already copied into a field.
        typedArray.recycle()

        // Inflating with this as root attaches the children, which all the lazy lookups below
        // depend on.
        inflate(context, R.layout.pcl_item, this)

        setBackgroundColor(backgroundColor)

        if (separatorColor == Color.TRANSPARENT) {
            // INVISIBLE rather than GONE keeps the divider's space, so the row height stays the
            // same.
            pclItemDividerView.visibility = View.INVISIBLE
        } else {
            pclItemDividerView.setBackgroundColor(separatorColor)
        }

        // The listener runs after each layout pass of the left button, when the measured widths
        // used by updateButtonWidth are available.
        pclItemLeftButton.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateButtonWidth() }
    }

    /**
     * When both buttons together are wider than the title we need to limit the button widths
     */
    private fun updateButtonWidth() {
        // For example, with title 400, left 150, right 300 and margin 16, the sum 450 exceeds 400
        // and the half is 200. Because the left button is under 200, the right button is capped at
        // 400 - (150 + 16) = 234. With 250 and 300, both buttons are capped at 200.
        val maxWidth = pclItemTitleTextView.measuredWidth
        val firstLength = if (pclItemLeftButton.visibility == View.VISIBLE) pclItemLeftButton.measuredWidth else 0
        val secondLength = if (pclItemRightButton.visibility == View.VISIBLE) pclItemRightButton.measuredWidth else 0
        // When the buttons fit, nothing is applied, so caps set by an earlier pass stay on the
        // layout.
        if (firstLength + secondLength > maxWidth) {
            val set = ConstraintSet()
            // Cloning the current constraints means that applyTo changes only the max widths set
            // below.
            set.clone(this)

            val maxFlexWidth = maxWidth / 2
            if (firstLength < maxFlexWidth) {
                set.constrainMaxWidth(R.id.pclItemRightButton, maxWidth - (firstLength + itemButtonMargin))
            } else if (secondLength < maxFlexWidth) {
                set.constrainMaxWidth(R.id.pclItemLeftButton, maxWidth - (secondLength + itemButtonMargin))
            } else {
                set.constrainMaxWidth(R.id.pclItemLeftButton, maxFlexWidth)
                set.constrainMaxWidth(R.id.pclItemRightButton, maxFlexWidth)
            }
            // applyTo requests a new layout, which can fire the left button's listener again; that
            // pass then measures the capped widths.
            set.applyTo(this)
        }
    }

    fun hide() {
        // GONE also removes the row's space, and this is what the default callback of
        // setPCLMessage calls.
        visibility = View.GONE
    }

    /**
     * Updates the PCLItemView for the provided PCLMessage.
     * Displays the new badge if needed.
     */
    @JvmOverloads
    fun setPCLMessage(
        actionDelegate: PCLActionDelegate,
        pclMessage: PCLMessage,
        pclActionCallbackListener: PCLActionCallback? = PCLActionCallback { hide() }
    ) {

        // The row is made visible again because a previous hide may have left it GONE.
        visibility = View.VISIBLE
        setData(
            PCLItemViewModel(
                actionDelegate,
                pclMessage,
                pclActionCallbackListener,
                buttonTextColor,
                buttonTextHighlightColor,
                titleTextColor,
                importantTitleTextColor
            )
        )

        // A new badge bitmap is created on every call that shows the badge; otherwise the old
        // background stays, but setData has already set the badge view to GONE.
        if (pclMessage.isShowNewBadge) {
            val bitmap =
                textBadgeCreator.createTriangleTextBadgeBitmap(
                    itemNewMarkSize,
                    newMarkBackgroundColor,
                    newMarkBackgroundTextColor
                )
            pclItemMarkNewView.background = BitmapDrawable(context.resources, bitmap)
        }
        if (this.pclMessage != pclMessage) {
            // Whether the field is replaced depends on PCLMessage's equals.
            this.pclMessage = pclMessage
        }
    }

    private fun setData(viewModel: PCLItemViewModel) {
        pclItemMarkNewView.visibility = viewModel.newBadgeVisibility
        imageDownloader.downloadImageUrl(pclItemImageView, viewModel.imageUrl)
        pclItemTitleTextView.text = viewModel.titleText
        pclItemContentTextView.visibility = viewModel.contentTextVisibility
        pclItemContentTextView.text = viewModel.contentText
        pclItemTitleTextView.setTextColor(viewModel.titleTextColor)

        // The listeners are replaced on every call, so each click acts on the latest view model
        // and message.
        pclItemLeftButton.setOnClickListener { viewModel.onLeftButtonClicked() }
        pclItemLeftButton.text = viewModel.leftButtonText
        pclItemLeftButton.setTextColor(viewModel.leftButtonTextColor)
        pclItemLeftButton.visibility = viewModel.leftButtonVisibility

        pclItemRightButton.setOnClickListener { viewModel.onRightButtonClicked() }
        pclItemRightButton.text = viewModel.rightButtonText
        pclItemRightButton.setTextColor(viewModel.rightButtonTextColor)
        pclItemRightButton.visibility = viewModel.rightButtonVisibility
    }
}
