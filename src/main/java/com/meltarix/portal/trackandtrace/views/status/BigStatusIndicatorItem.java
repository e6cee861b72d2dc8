/*
 * The larger item: it inflates its layout and binds the views, then, only when attributes are
 * given, sets the step icons, tints for day or night mode and builds the animation ahead of time.
 * Its symbol hooks switch to separate check, warning, error and unknown drawables without tinting
 * them.
 */
package com.meltarix.portal.trackandtrace.views.status;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import de.web.mobile.android.mail.R;

public class BigStatusIndicatorItem extends BaseStatusIndicatorItem {

    public BigStatusIndicatorItem(Context context) {
        super(context);
        initialize(context, null, 0, 0);

    }

    public BigStatusIndicatorItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0, 0);

    }

    public BigStatusIndicatorItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr, 0);
    }

    public BigStatusIndicatorItem(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflation comes before bindViews, and bindViews comes before any read of
        // dayAndNightModeHelper, because injection happens inside it.
        inflate(context, R.layout.tracking_status_indicator_item, this);
        bindViews();

        // Without attributes no icons are set, and the animation set is built on the first start.
        if (attrs != null) {
            final TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs,
                    com.meltarix.portal.mail.R.styleable.TrackingStatusItem,
                    defStyleAttr,
                    defStyleRes
            );

            try {
                // Index 1 holds the in-progress icon and index 0 the completed icon; a missing
                // attribute gives 0.
                final int statusIcon = typedArray.getResourceId(
                        1,
                        0
                );
                final int completeIcon = typedArray.getResourceId(
                        0,
                        0
                );

                // Icons are set before tinting because tintImage works on the drawable the view
                // holds at that moment.
                setAndTintStatusIcon(statusIcon, completeIcon);
                if (dayAndNightModeHelper.isInDarkMode()) {
                    tintImage(animationOutlineImageView, R.color.tnt_status_finished_color);
                    tintImage(animationCircleImageView, R.color.tnt_status_finished_color);
                    tintImage(initialIconView, R.color.tnt_status_finished_color);
                } else {
                    tintImage(
                            animationOutlineImageView,
                            R.color.tnt_status_progress_animation_color
                    );
                }

                // Builds the set now, so startCircularAnimation reuses it instead of creating one.
                initInProgressAnimation();
            } finally {
                typedArray.recycle();
            }
        }
    }

    /**
     * Only the finished icon is tinted here; the initial icon gets its color from the state
     * methods.
     */
    public void setAndTintStatusIcon(int statusIcon, int completeIcon) {
        initialIconView.setImageResource(statusIcon);
        finishedIconView.setImageResource(completeIcon);
        tintImage(finishedIconView, R.color.tnt_status_finished_color);
    }

    @Override
    public void setUpFinishStatusSymbol() {
        // Used as is, with no tint, unlike the small item.
        statusSymbolView.setImageResource(R.drawable.ic_tnt_check_accent_color);
    }

    @Override
    public void setUpWarningStatusSymbol() {
        statusSymbolView.setImageResource(R.drawable.ic_tnt_warning);
    }

    @Override
    public void setUpErrorStatusSymbol() {
        statusSymbolView.setImageResource(R.drawable.ic_tnt_error);
    }

    @Override
    public void setUpUnsupportedCarrierSymbol() {
        statusSymbolView.setImageResource(R.drawable.ic_tnt_unknown);
    }
}
