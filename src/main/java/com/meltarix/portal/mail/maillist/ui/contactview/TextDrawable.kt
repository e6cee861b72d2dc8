package com.meltarix.portal.mail.maillist.ui.contactview

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import java.util.Locale

/**
 * A contact badge without a photo: the text (one or two letters of the sender) centred on a filled
 * circle. A width or height of -1 takes the size of the drawable's bounds.
 */
class TextDrawable private constructor(builder: Builder) : Drawable() {

    private val text: String = if (builder.toUpperCase) builder.text.uppercase(Locale.getDefault()) else builder.text
    private val width = builder.width
    private val height = builder.height
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.color
        style = Paint.Style.FILL
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.textColor
        typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val radius = minOf(bounds.width(), bounds.height()) / 2f
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, backgroundPaint)
        textPaint.textSize = radius
        // The text is centred vertically on the circle's centre, not on its baseline.
        val textY = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(text, bounds.exactCenterX(), textY, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    class Builder internal constructor(@Suppress("unused") private val context: Context) {
        internal var text: String = ""
        internal var color: Int = 0
        internal var textColor: Int = 0
        internal var toUpperCase: Boolean = false
        internal var width: Int = -1
        internal var height: Int = -1

        fun beginConfig(): Builder = this

        fun endConfig(): Builder = this

        fun textColor(color: Int): Builder = apply { textColor = color }

        fun toUpperCase(): Builder = apply { toUpperCase = true }

        fun width(width: Int): Builder = apply { this.width = width }

        fun height(height: Int): Builder = apply { this.height = height }

        fun buildRound(text: String, color: Int): TextDrawable {
            this.text = text
            this.color = color
            return TextDrawable(this)
        }
    }

    companion object {
        @JvmStatic
        fun builder(context: Context): Builder = Builder(context)
    }
}
