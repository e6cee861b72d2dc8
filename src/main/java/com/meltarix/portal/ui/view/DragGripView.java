/*
 * Draws a small grip pattern of filled ovals, two per row, with as many rows as fit in the view's
 * height. Layout attributes choose the horizontal alignment and the oval colour, and dimension
 * resources give the oval size and the spacing. onMeasure asks for the width of exactly two ovals
 * and the height of one, onSizeChanged stores the final size, and onDraw uses that stored size to
 * place the rows and centre them vertically.
 */
package com.meltarix.portal.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import de.web.mobile.android.mail.R;

public class DragGripView extends View {

    /**
     * The constructor reads these by index, so gravity must stay at index 0 and color at index 1.
     */
    private static final int[] ATTRS = new int[] {
            android.R.attr.gravity,
            android.R.attr.color
    };

    private static final int HORIZ_RIDGES = 2;

    private final Paint mRidgePaint;
    private final float mRidgeSize;
    private final float mRidgeGap;

    /**
     * One rectangle is reused for every oval, so drawing allocates nothing per frame.
     */
    private final RectF mTempRectF = new RectF();

    /**
     * Only onSizeChanged sets these, and onDraw reads them, so both are zero until the first size
     * change.
     */
    private int mHeight;
    private int mWidth;
    private int mGravity = Gravity.LEFT;

    public DragGripView(Context context) {
        this(context, null);
    }

    public DragGripView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragGripView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // Gravity falls back to LEFT when the layout gives none, and the second argument of
        // getColor is the colour used when no color attribute is set.
        mGravity = a.getInteger(0, mGravity);
        int color = a.getColor(1, 0x33333333);
        // Recycling hands the TypedArray back, so every value must be read before this call.
        a.recycle();

        Resources res = getResources();
        mRidgeSize = res.getDimensionPixelSize(R.dimen.drag_grip_ridge_size);
        mRidgeGap = res.getDimensionPixelSize(R.dimen.drag_grip_ridge_gap);

        // Initialize paint object for ridges
        mRidgePaint = new Paint();
        mRidgePaint.setColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is two ovals with one gap between them: with size 4 and gap 2 it gives 2*6-2 = 10
        // pixels before padding.
        int desiredWidth = (int) (HORIZ_RIDGES * (mRidgeSize + mRidgeGap) - mRidgeGap);
        desiredWidth += getPaddingLeft() + getPaddingRight();

        // The height is a single oval with no padding. resolveSize then applies the parent's
        // limits, so a taller parent still gives room for more rows.
        int desiredHeight = (int) mRidgeSize;
        setMeasuredDimension(
                resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Compute overall grip width
        float gripWidth = HORIZ_RIDGES * (mRidgeSize + mRidgeGap) - mRidgeGap;

        // Align grip horizontally
        float startX;
        // Only the horizontal bits are compared, and any value other than centre or right draws
        // from the left padding.
        switch (mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                // This centres the grip in the space left after padding: a width of 30, no padding
                // and a grip of 10 start at 10.
                startX = getPaddingLeft() + (mWidth - getPaddingLeft() - getPaddingRight() - gripWidth) / 2f;
                break;
            case Gravity.RIGHT:
                startX = getWidth() - getPaddingRight() - gripWidth;
                break;
            default:
                startX = getPaddingLeft();
        }

        // Align grip vertically
        int numVerticalRidges = (int) ((mHeight - getPaddingTop() - getPaddingBottom() + mRidgeGap) /
                (mRidgeSize + mRidgeGap));
        // The row count adds one gap before dividing, because n rows need n sizes but only n-1
        // gaps. With size 4, gap 2 and 30 pixels of content height, (30+2)/6 truncates to 5 rows
        // that use 5*6-2 = 28 pixels, so the leftover 2 is split and drawing starts 1 pixel below
        // the top padding.
        float startY = getPaddingTop() + (mHeight - getPaddingTop() - getPaddingBottom() -
                (numVerticalRidges * (mRidgeSize + mRidgeGap) - mRidgeGap)) / 2f;

        // Draw ridges
        for (int y = 0; y < numVerticalRidges; y++) {

            for (int x = 0; x < HORIZ_RIDGES; x++) {

                // Compute position of the current ridge
                mTempRectF.set(
                        startX + x * (mRidgeSize + mRidgeGap),
                        startY + y * (mRidgeSize + mRidgeGap),
                        startX + x * (mRidgeSize + mRidgeGap) + mRidgeSize,
                        startY + y * (mRidgeSize + mRidgeGap) + mRidgeSize);

                // The bounds are square, so each oval is drawn as a circle.
                canvas.drawOval(mTempRectF, mRidgePaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Keep dimensions of the view for computing positions of ridges
        mHeight = h;
        mWidth = w;
    }
}
