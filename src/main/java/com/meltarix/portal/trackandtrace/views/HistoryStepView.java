/*
 * A vertical LinearLayout that inflates one tracking-history row and fills its time, date and
 * description text views. Both constructors run initialize, which inflates the row into this view,
 * looks up the three children and puts a date or time icon on the left of each, so the setters can
 * be called right after construction. setDate splits one Date into a time string and a date
 * string, using the shared ConversionHelper formats.
 */
package com.meltarix.portal.trackandtrace.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meltarix.portal.helper.ConversionHelper;

import de.web.mobile.android.mail.R;

import java.util.Date;

/**
 * Custom layout used in the view that contains the history data: date, time and description of a
 * package.
 */
public class HistoryStepView extends LinearLayout {
    private TextView timeView;
    private TextView descriptionView;
    private TextView dateView;

    public HistoryStepView(Context context) {
        super(context);
        initialize(context);
    }

    public HistoryStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        setOrientation(VERTICAL);
        // The row is inflated with this view as its root, so the child ids become reachable
        // through findViewById; the lookups below only work after this call.
        View.inflate(context, R.layout.tracking_history_step_view, this);
        timeView = findViewById(R.id.time_view);
        dateView = findViewById(R.id.date_view);
        descriptionView = findViewById(R.id.description_view);
        setDateAndTimeIcon();
    }

    private void setDateAndTimeIcon() {
        Drawable dateIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_tnt_tracking_history_date);
        dateView.setCompoundDrawablesWithIntrinsicBounds(dateIcon, null, null, null);

        Drawable timeIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_tnt_tracking_history_time);
        timeView.setCompoundDrawablesWithIntrinsicBounds(timeIcon, null, null, null);
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    /**
     * Both strings come from the same timestamp, passed through two different formats. A null date
     * writes "-" to both views, so a reused row does not keep values from an earlier date.
     */
    public void setDate(@Nullable Date date) {
        if (date != null) {
            String time = ConversionHelper.getInstance().getTimeFormat().format(date.getTime());
            String dateStr = ConversionHelper.getInstance().getDateFormat().format(date.getTime());

            timeView.setText(time);
            dateView.setText(dateStr);
        } else {
            timeView.setText("-");
            dateView.setText("-");
        }

    }
}
