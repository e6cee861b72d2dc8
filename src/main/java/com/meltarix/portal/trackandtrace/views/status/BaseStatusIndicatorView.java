/*
 * Maps a delivery state string and an optional detail status onto four status items and the three
 * connector lines between them. setDeliveryStatus picks one of five update routines. Each routine
 * sets the state of every item, colors each line finished or pending, and then lets the detail
 * status override the state of the current step. A styled attribute and saved state carry a
 * symbols-enabled flag, which onLayoutBound pushes to all four items. The item fields come from
 * bindViews and must be non-null before any of these calls.
 */
package com.meltarix.portal.trackandtrace.views.status;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.meltarix.portal.mail.R;

import java.util.Objects;

/**
 * Represents an {@link BaseStatusIndicatorView} which uses
 * status icons showing the status and state of the delivery
 * of an order.
 *
 * The view adjusts the displayed status regarding to the
 * current state. There is also an indicative view
 * enabled which shows a small status symbol.
 *
 * The view uses subviews which extend
 * {@link BaseStatusIndicatorItem}.
 */
public abstract class BaseStatusIndicatorView extends LinearLayout {

    /**
     * Keys of the Bundle returned by onSaveInstanceState.
     */
    public static final String STATE_STATUS_SYMBOLS_ENABLED = "status-symbols-enabled";

    public static final String STATE_SUPER = "state-super";

    /**
     * Read from XML and from saved state; it reaches the items only when onLayoutBound runs.
     */
    private boolean areStatusSymbolsEnabled = true;

    /**
     * The four steps in order; each line view belongs to the item with the same name and shows by
     * its color whether that step was reached.
     */
    private BaseStatusIndicatorItem statusOrderedView;

    private View statusOnRoadLineView;

    private BaseStatusIndicatorItem statusOnRoadView;

    private View statusDeliverLineView;

    private BaseStatusIndicatorItem statusDeliverView;

    private View statusSubmittedLineView;

    private BaseStatusIndicatorItem statusSubmittedView;

    /**
     * This constructor reads no attributes and does not call bindViews.
     */
    public BaseStatusIndicatorView(Context context) {
        super(context);
    }

    public BaseStatusIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeXml(context, attrs);
    }

    public BaseStatusIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeXml(context, attrs);
    }

    public BaseStatusIndicatorView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeXml(context, attrs);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_SUPER, super.onSaveInstanceState());
        bundle.putBoolean(STATE_STATUS_SYMBOLS_ENABLED, areStatusSymbolsEnabled);

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Same pattern as the items: a state that is not a Bundle goes to the parent as it is.
        Parcelable superSate = state;

        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;

            areStatusSymbolsEnabled = bundle.getBoolean(STATE_STATUS_SYMBOLS_ENABLED, true);
            superSate = bundle.getParcelable(STATE_SUPER);
        }

        super.onRestoreInstanceState(superSate);
    }

    private void initializeXml(final Context context, final AttributeSet attrs) {
        if (attrs != null) {
            // Reads index 0 of TrackingStatusView, defaulting to true; recycle sits in finally so
            // the array is released even if reading throws.
            final TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.TrackingStatusView,
                    0,
                    0
            );

            try {
                areStatusSymbolsEnabled = typedArray.getBoolean(
                        0,
                        true
                );
            } finally {
                typedArray.recycle();
            }
        }

        // Runs whether or not attributes were given.
        bindViews();
    }

    /**
     * Called to bind the views defined in the associated XML
     * resource.
     */
    void bindViews() {
        // Looks up ids among this view's children; an id that is not found leaves its field null.
        statusOrderedView = findViewById(de.web.mobile.android.mail.R.id.status_ordered);

        statusOnRoadLineView = findViewById(de.web.mobile.android.mail.R.id.status_on_road_line);
        statusOnRoadView = findViewById(de.web.mobile.android.mail.R.id.status_on_road);

        statusDeliverLineView = findViewById(de.web.mobile.android.mail.R.id.status_deliver_line);
        statusDeliverView = findViewById(de.web.mobile.android.mail.R.id.status_deliver);

        statusSubmittedLineView = findViewById(de.web.mobile.android.mail.R.id.status_submitted_line);
        statusSubmittedView = findViewById(de.web.mobile.android.mail.R.id.status_submitted);
    }

    /**
     * Sets the delivery state and status describing
     * the delivery of an order.
     *
     * It uses the state to choose the UI to display.
     * A missing or unrecognized state is shown as unknown.
     *
     * The {@link BaseStatusIndicatorView} sets a
     * UI in which the actual state is highlighted.
     *
     * @param state {@link String} the state describing the delivery.
     * @param status {@link String} optional status describing the delivery in detail.
     */
    public void setDeliveryStatus(String state, String status) {
        // A null state is mapped to UNKNOWN because a switch on a null String throws
        // NullPointerException.
        final String usedState = state == null
                ? "UNKNOWN"
                : state;

        // Matching is exact and case-sensitive, so "shipping" falls to the default branch.
        // Example: ("SHIPPING", "INFO") marks ordered as finished, on-road as in progress and then
        // warning, and the last two as initial; the on-road line is finished and the other two
        // lines are pending.
        switch (usedState) {
            case "INITIAL":
                updateUIForTrackingStateInitial(status);
                break;
            case "SHIPPING":
                updateUIForTrackingStateShipping(status);
                break;
            case "DELIVERY":
                updateUIForTrakingStateDelivery(status);
                break;
            case "DELIVERED":
                updateUIForTrackingStateDelivered(status);
                break;
            case "UNKNOWN":
            default:
                updateUIForTrackingStateUnknown();
                break;
        }
    }

    /**
     * Every item pulses as unknown and every line is pending; any detail status is ignored.
     */
    private void updateUIForTrackingStateUnknown() {
        statusOrderedView.setUnknownState();
        statusOnRoadView.setUnknownState();
        statusDeliverView.setUnknownState();
        statusSubmittedView.setUnknownState();

        setBackgroundColor(statusOnRoadLineView, de.web.mobile.android.mail.R.color.tnt_status_pending_color);
        setBackgroundColor(statusDeliverLineView, de.web.mobile.android.mail.R.color.tnt_status_pending_color);
        setBackgroundColor(statusSubmittedLineView, de.web.mobile.android.mail.R.color.tnt_status_pending_color);
    }

    /**
     * All steps are finished; a detail status applies to the last item, so "PROBLEM" turns it to
     * error.
     */
    private void updateUIForTrackingStateDelivered(String status) {
        statusOrderedView.setFinishedState();
        statusOnRoadView.setFinishedState();
        statusDeliverView.setFinishedState();
        statusSubmittedView.setFinishedState();

        setBackgroundColor(statusOnRoadLineView, de.web.mobile.android.mail.R.color.tnt_status_finished_color);
        setBackgroundColor(statusDeliverLineView, de.web.mobile.android.mail.R.color.tnt_status_finished_color);
        setBackgroundColor(statusSubmittedLineView, de.web.mobile.android.mail.R.color.tnt_status_finished_color);
        setProblemStateIfNeeded(statusSubmittedView, status);
    }

    /**
     * Delivery is the current step, so its item pulses and receives any detail status.
     */
    private void updateUIForTrakingStateDelivery(String status) {
        statusOrderedView.setFinishedState();
        statusOnRoadView.setFinishedState();
        statusDeliverView.setInProgressState();
        statusSubmittedView.setInitialState();

        setBackgroundColor(statusOnRoadLineView, de.web.mobile.android.mail.R.color.tnt_status_finished_color);
        setBackgroundColor(statusDeliverLineView, de.web.mobile.android.mail.R.color.tnt_status_finished_color);
        setBackgroundColor(statusSubmittedLineView, de.web.mobile.android.mail.R.color.tnt_status_pending_color);
        setProblemStateIfNeeded(statusDeliverView, status);
    }

    private void updateUIForTrackingStateShipping(String status) {
        statusOrderedView.setFinishedState();
        statusOnRoadView.setInProgressState();
        statusDeliverView.setInitialState();
        statusSubmittedView.setInitialState();

        setBackgroundColor(statusOnRoadLineView, de.web.mobile.android.mail.R.color.tnt_status_finished_color);
        setBackgroundColor(statusDeliverLineView, de.web.mobile.android.mail.R.color.tnt_status_pending_color);
        setBackgroundColor(statusSubmittedLineView, de.web.mobile.android.mail.R.color.tnt_status_pending_color);
        setProblemStateIfNeeded(statusOnRoadView, status);
    }

    /**
     * Only the ordered step is finished; the detail status still goes to the on-road item, as it
     * does for shipping.
     */
    private void updateUIForTrackingStateInitial(String status) {
        statusOrderedView.setFinishedState();
        statusOnRoadView.setInitialState();
        statusDeliverView.setInitialState();
        statusSubmittedView.setInitialState();

        setBackgroundColor(statusOnRoadLineView, de.web.mobile.android.mail.R.color.tnt_status_pending_color);
        setBackgroundColor(statusDeliverLineView, de.web.mobile.android.mail.R.color.tnt_status_pending_color);
        setBackgroundColor(statusSubmittedLineView, de.web.mobile.android.mail.R.color.tnt_status_pending_color);
        setProblemStateIfNeeded(statusOnRoadView, status);
    }

    private void setProblemStateIfNeeded(
            final BaseStatusIndicatorItem statusIndicatorItem,
            String status
    ) {
        // Runs after the base states so it overrides them; any other value, including null, leaves
        // the state as set.
        if (Objects.equals(status, "PROBLEM")) {
            statusIndicatorItem.setErrorState();
        } else if (Objects.equals(status, "INFO")) {
            statusIndicatorItem.setWarningState();
        } else if (Objects.equals(status, "UNKNOWN")) {
            statusIndicatorItem.setUnknownState();
        }
    }

    private void setBackgroundColor(View view, int colorId) {
        // Resolves the color resource against this context before applying it.
        view.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
    }

    /**
     * Applies the status symbol setting to all items once the layout is bound.
     */
    protected void onLayoutBound() {
        // Needs all four items bound; false hides the symbols at once, while true only allows
        // later state calls to show them.
        statusOrderedView.setStatusSymbolEnabled(areStatusSymbolsEnabled);
        statusOnRoadView.setStatusSymbolEnabled(areStatusSymbolsEnabled);
        statusDeliverView.setStatusSymbolEnabled(areStatusSymbolsEnabled);
        statusSubmittedView.setStatusSymbolEnabled(areStatusSymbolsEnabled);
    }
}
