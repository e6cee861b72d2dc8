/*
 * Reports the keyboard being shown or hidden by comparing heights while measuring. The layout
 * remembers the tallest height it has been offered. It reports shown when the offered height is
 * smaller than its current height, and hidden when the offered height equals that tallest value.
 */
package com.meltarix.portal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class KeyboardRelativeLayout extends RelativeLayout {

    private KeyboardChangeListener keyboardListener;
    /**
     * This is the largest height offered so far, and it is zero until the first measure.
     */
    private int fullDisplayHeight;

    public interface KeyboardChangeListener {
        void onKeyboardHidden();

        void onKeyboardShown();
    }

    public KeyboardRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setKeyboardStateChangedListener(KeyboardChangeListener listener) {
        this.keyboardListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int currentLayoutHeight = getHeight();

        // For example, a first pass offering 1800 stores 1800, and the value only rises if a later
        // pass offers more.
        if (fullDisplayHeight == 0 || fullDisplayHeight < measuredHeight) {
            fullDisplayHeight = measuredHeight;
        }

        // With a laid-out height of 1800 and an offered 1000, shown fires, and a later pass
        // offering 1800 fires hidden. The listener is called on every matching pass, not only when
        // the state changes. The first pass fires hidden, because getHeight is still 0 and the
        // offer equals the stored tallest height.
        if (currentLayoutHeight > measuredHeight) {
            notifyKeyboardShown();
        } else if (measuredHeight == fullDisplayHeight) {
            notifyKeyboardHidden();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void notifyKeyboardHidden() {
        if (keyboardListener != null) {
            keyboardListener.onKeyboardHidden();
        }
    }

    private void notifyKeyboardShown() {
        if (keyboardListener != null) {
            keyboardListener.onKeyboardShown();
        }
    }
}
