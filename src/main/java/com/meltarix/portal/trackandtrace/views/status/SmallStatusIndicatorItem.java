/*
 * The compact item: every constructor inflates the small layout, binds the views, tints for the
 * current mode and builds the animation, and all of them ignore attributes. Each symbol hook uses
 * the same circle drawable and shows the state only through its tint color.
 */
package com.meltarix.portal.trackandtrace.views.status;

import android.content.Context;
import android.util.AttributeSet;

import de.web.mobile.android.mail.R;

public class SmallStatusIndicatorItem extends BaseStatusIndicatorItem {

    public SmallStatusIndicatorItem(Context context) {
        super(context);
        initialize(context);
    }

    public SmallStatusIndicatorItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public SmallStatusIndicatorItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public SmallStatusIndicatorItem(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    /**
     * Called from every constructor with the context alone, so all four constructors give the same
     * result.
     */
    protected void initialize(Context context) {
        inflate(context, R.layout.tracking_status_indicator_item_small, this);
        bindViews();

        // In dark mode the initial icon and both animation views take the finished color; in light
        // mode the initial icon starts in the pending color and the outline takes the animation
        // color.
        if (dayAndNightModeHelper.isInDarkMode()) {
            tintImage(animationOutlineImageView, R.color.tnt_status_finished_color);
            tintImage(animationCircleImageView, R.color.tnt_status_finished_color);
            tintImage(initialIconView, R.color.tnt_status_finished_color);
        } else {
            tintImage(
                    initialIconView,
                    R.color.tnt_status_pending_color
            );
            tintImage(
                    animationOutlineImageView,
                    R.color.tnt_status_progress_animation_color
            );
        }

        // Tints whatever drawable the layout gave the symbol view, which must be non-null.
        tintImage(statusSymbolView, R.color.success);
        initInProgressAnimation();
    }

    @Override
    void setUpFinishStatusSymbol() {
        // The image is set before tinting because setImageResource replaces the previously tinted
        // drawable.
        statusSymbolView.setImageResource(R.drawable.ic_tnt_circle);
        tintImage(statusSymbolView, R.color.success);
    }

    @Override
    void setUpWarningStatusSymbol() {
        statusSymbolView.setImageResource(R.drawable.ic_tnt_circle);
        tintImage(statusSymbolView, R.color.warning);
    }

    @Override
    void setUpErrorStatusSymbol() {
        statusSymbolView.setImageResource(R.drawable.ic_tnt_circle);
        tintImage(statusSymbolView, R.color.error);
    }

    @Override
    void setUpUnsupportedCarrierSymbol() {
        statusSymbolView.setImageResource(R.drawable.ic_tnt_circle);
        tintImage(statusSymbolView, R.color.tnt_status_unsupported_carrier_color);
    }
}
