package com.meltarix.portal.trackandtrace.views.status;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The small delivery status bar. Its status items and connecting lines are the children declared
 * in the layout that holds it, so they are bound once inflation has added them.
 */
public class SmallStatusIndicatorView extends BaseStatusIndicatorView {

    public SmallStatusIndicatorView(Context context) {
        super(context);
    }

    public SmallStatusIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallStatusIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SmallStatusIndicatorView(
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
