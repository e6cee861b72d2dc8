/*
 * A vertical list of tracking history. It inflates an indicator layout once, and each call to
 * setHistorySteps replaces the old step rows with new ones.
 */
package com.meltarix.portal.trackandtrace.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import com.meltarix.portal.trackandtrace.TrackingStepRepresentation
import de.web.mobile.android.mail.R

class HistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        // This inflated layout is not a HistoryStepView, so removeOldHistoryViews leaves it in
        // place.
        inflate(context, R.layout.tracking_history_indicator_view, this)
    }

    fun setHistorySteps(trackingSteps: List<TrackingStepRepresentation?>) {
        removeOldHistoryViews()
        // A null entry in the list throws here.
        trackingSteps.map {
            addHistoryStep(it!!)
        }
    }

    private fun removeOldHistoryViews() {
        // collect first so removing does not disturb the iteration over the children
        children.filter { it is HistoryStepView }.toList().forEach {
            removeView(it)
        }
    }

    private fun addHistoryStep(historyStep: TrackingStepRepresentation) {
        val description = historyStep.carrierMessage
        val date = historyStep.carrierTimestamp
        // A step with no message or no timestamp is skipped without a row.
        if (description != null && date != null) {
            val historyStepView = HistoryStepView(context).apply {
                setDescription(description)
                setDate(date)
            }
            addView(historyStepView)
        }
    }
}
