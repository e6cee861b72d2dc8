/*
 * A MaterialTextView that reads icon resource ids and a gravity flag from its styleable attributes
 * and sets them as compound drawables. When the flag is on, the left icon is wrapped in
 * TopAlignedDrawable, which at draw time shifts the icon upward from the vertical centre and
 * centres icons narrower than a minimum width. setTextWithFirstWordBold splits the text at the
 * first space and gives the two parts different fonts through CustomTypefaceSpan.
 */
package com.meltarix.portal.trackandtrace.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

/**
 * TextView extension that add possibility to configure icon size and icon position.
 */
public class IconAppCompatTextView extends MaterialTextView {

    /**
     * Converted to pixels and subtracted from the computed upward shift, so a top-aligned icon
     * sits this far below the point where it would line up with the top padding.
     */
    private static final int ICON_PADDING_TOP_SP = 4;
    /**
     * Icons narrower than this are centred horizontally within this width, and the compound
     * padding is widened so the text stays clear of the icon.
     */
    private static final int MIN_ICON_WIDTH_DP = 20;
    private Drawable drawableLeft;
    private Drawable drawableTop;
    private Drawable drawableRight;
    private Drawable drawableBottom;
    /**
     * Stays false when no attributes are given, so icons are only top-aligned when the flag is set
     * in the layout.
     */
    private boolean iconGravityTop = false;

    public IconAppCompatTextView(Context context) {
        super(context);
        initialize(context, null);
    }

    public IconAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public IconAppCompatTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    /**
     * With null attributes, as from the one-argument constructor, only the gravity is set and no
     * icons are loaded.
     */
    private void initialize(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER_VERTICAL);

        if (attrs != null) {
            TypedArray attrsArray = context
                    .obtainStyledAttributes(attrs, R.styleable.IconAppCompatTextView, 0, 0);

            // styleable indices of the left, top, right and bottom icons and the icon gravity flag
            int iconLeftId = attrsArray.getResourceId(1, -1);
            int iconTopId = attrsArray.getResourceId(4, -1);
            int iconRightId = attrsArray.getResourceId(3, -1);
            int iconBottomId = attrsArray.getResourceId(0, -1);
            iconGravityTop = attrsArray.getBoolean(2, false);
            attrsArray.recycle();

            // The -1 default marks a missing attribute, so only positive resource ids load a
            // drawable and the other sides stay null.
            drawableLeft = iconLeftId > 0 ? AppCompatResources.getDrawable(context, iconLeftId) : null;
            drawableTop = iconTopId > 0 ? AppCompatResources.getDrawable(context, iconTopId) : null;
            drawableRight = iconRightId > 0 ? AppCompatResources.getDrawable(context, iconRightId) : null;
            drawableBottom = iconBottomId > 0 ? AppCompatResources.getDrawable(context, iconBottomId) : null;

            // Only the left icon is wrapped; the top, right and bottom icons are drawn at their
            // usual positions.
            if (iconGravityTop) {
                drawableLeft = getTopAlignedDrawableFrom(drawableLeft);
            }

            setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
        }
    }

    /**
     * The wrapper and the inner drawable both get bounds from the inner drawable's intrinsic size.
     * The inner drawable needs its own bounds because the wrapper draws it directly, and null
     * passes through so a missing left icon stays empty.
     */
    @Nullable
    private TopAlignedDrawable getTopAlignedDrawableFrom(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        TopAlignedDrawable topAlignedDrawable = new TopAlignedDrawable(drawable);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        topAlignedDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return topAlignedDrawable;
    }

    /**
     * Set text to the view. First word on text will be marked as bold In case of a null or an empty text, the standard behaviour
     * will kick in.
     *
     * @param text a text to be set for label
     */
    public void setTextWithFirstWordBold(String text) {
        // Null or empty text is set as is. Text with no space (index -1) or starting with a space
        // (index 0) is also set unchanged. For "Delivered today", the space is at index 9, so
        // characters 0 to 8 get roboto_medium and index 9 to the end, including the space, gets
        // roboto_light.
        if (text == null || text.length() == 0) {
            super.setText(text);
        } else {
            int spacePosition = text.indexOf(' ');
            if (spacePosition <= 0) {
                super.setText(text);
            } else {
                CustomTypefaceSpan boldTypeface = new CustomTypefaceSpan(
                        ResourcesCompat.getFont(getContext(), de.web.mobile.android.mail.R.font.roboto_medium));

                CustomTypefaceSpan lightTypeface = new CustomTypefaceSpan(
                        ResourcesCompat.getFont(getContext(), de.web.mobile.android.mail.R.font.roboto_light));

                Spannable spannableText = new SpannableStringBuilder(text);

                spannableText.setSpan(boldTypeface, 0, spacePosition, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                spannableText.setSpan(lightTypeface, spacePosition, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                super.setText(spannableText);
            }
        }
    }

    /**
     * An inner (non-static) class, so it reads the enclosing view's padding, resources and
     * compound padding when it is built inside initialize. Later padding changes do not update
     * viewVerticalPadding or originalDrawablePadding.
     */
    private class TopAlignedDrawable extends Drawable {

        private final Drawable drawable;
        private final float paddingCorrection;
        private final float minDrawableWidth;
        private final int originalDrawablePadding;
        private final int viewVerticalPadding = getPaddingTop() + getPaddingBottom();

        public TopAlignedDrawable(Drawable drawable) {
            this.drawable = drawable;
            paddingCorrection = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, ICON_PADDING_TOP_SP,
                    getResources().getDisplayMetrics());

            minDrawableWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MIN_ICON_WIDTH_DP,
                    getResources().getDisplayMetrics());

            originalDrawablePadding = getCompoundDrawablePadding();
        }

        @Override
        public int getIntrinsicWidth() {
            return drawable.getIntrinsicWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return drawable.getIntrinsicHeight();
        }

        /**
         * The operands are ints, so the halving is integer division. For example, with a canvas
         * height of 100, vertical padding of 20 and an icon 25 high, (100-20-25)/2 gives 27. With
         * 4sp equal to 4px, the icon is drawn 23px above its centred place. Upward shifts of 4px
         * or less become 0.
         */
        @Override
        public void draw(@NonNull Canvas canvas) {

            float paddingTop = 0;
            if (canvas.getHeight() > drawable.getIntrinsicHeight()) {
                paddingTop = (canvas.getHeight() - viewVerticalPadding - drawable.getIntrinsicHeight()) / 2;
                paddingTop = paddingTop > paddingCorrection ? paddingTop - paddingCorrection : 0;
            }

            float paddingStart = 0;
            // With a 20dp minimum equal to 20px and a 16px icon, paddingStart is 2. The icon moves
            // right by 2, and the compound padding becomes the original plus 4. The cast applies
            // before the doubling, so fractional halves are dropped.
            if (drawable.getIntrinsicWidth() < minDrawableWidth) {
                paddingStart = (minDrawableWidth - drawable.getIntrinsicWidth()) / 2;
                setCompoundDrawablePadding(originalDrawablePadding + (int) paddingStart * 2);
            }

            // Translating inside save and restore keeps the shift from affecting anything else
            // drawn on the same canvas.
            if (paddingTop > 0 || paddingStart > 0) {
                canvas.save();
                canvas.translate(paddingStart, -paddingTop);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                drawable.draw(canvas);
            }
        }

        /**
         * Alpha and colour filter are not passed to the inner drawable, so tinting or fading the
         * wrapped icon has no effect.
         */
        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        /**
         * Reports OPAQUE whatever the inner drawable's real transparency is.
         */
        @SuppressLint("WrongConstant")
        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    }
}
