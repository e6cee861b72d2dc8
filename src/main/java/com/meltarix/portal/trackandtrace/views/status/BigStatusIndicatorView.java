package com.meltarix.portal.trackandtrace.views.status;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The big delivery status bar. Its status items and connecting lines are the children declared
 * in the layout that holds it, so they are bound once inflation has added them.
 */
public class BigStatusIndicatorView extends BaseStatusIndicatorView {

    public BigStatusIndicatorView(Context context) {
        super(context);
    }

    public BigStatusIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigStatusIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BigStatusIndicatorView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        onLayoutBound();
    }
}
