package com.meltarix.portal.debug

import android.view.View
import android.widget.AdapterView
import com.meltarix.portal.manager.RatingType
import java.util.concurrent.atomic.AtomicReference

/**
 * Stores the rating type picked in the debug spinner. The spinner calls back once for its initial
 * selection; that call only clears the first-selection marker and stores nothing.
 */
internal class RatingTypeModuleSelectionListener(
    private val spinnerFirstItemMarker: AtomicReference<Boolean?>,
    private val module: RatingTypeModule,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (spinnerFirstItemMarker.getAndSet(false) == true) {
            return
        }
        // Spinner positions are the enum ordinals (the adapter lists RatingType.values()).
        module.ratingTypeConfigBlock.setDebugRatingType(RatingType.values()[position].name)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
