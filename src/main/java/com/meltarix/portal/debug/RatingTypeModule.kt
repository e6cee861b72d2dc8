/*
 * Debug drawer module that lets a tester override the remote rating type. A checkbox toggles the
 * override in RatingTypeConfigBlock, and a spinner lists every RatingType constant. Spinner
 * positions equal enum ordinals because the adapter is built from values(), and onOpened relies on
 * this to map the stored type name back to a position. The selection listener receives this module
 * and a first-item marker that is created fresh for each view.
 */
package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.Spinner
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.RatingType
import com.meltarix.portal.manager.RatingTypeConfigBlock
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModule
import java.util.concurrent.atomic.AtomicReference

class RatingTypeModule(internal val ratingTypeConfigBlock: RatingTypeConfigBlock) : DebugModule {

    private lateinit var overwriteRatingTypeSettings: CheckBox
    private lateinit var debugRatingTypeSpinner: Spinner
    /**
     * values() returns constants in declaration order, so index i in this array is the constant
     * with ordinal i.
     */
    private val variants: Array<RatingType> = RatingType.values()

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        ComponentProvider.getApplicationComponent().inject(this)
        val view: View = inflater.inflate(R.layout.debug_module_in_app_review, parent, false)

        overwriteRatingTypeSettings = view.findViewById(R.id.debug_rating_type_overwrite_remote_setting_checkbox)
        debugRatingTypeSpinner = view.findViewById(R.id.debug_rating_type_type_spinner)

        overwriteRatingTypeSettings.setOnCheckedChangeListener { _, isChecked ->
            ratingTypeConfigBlock.setDebugOverride(isChecked)
        }

        // ArrayAdapter shows each item through toString(), which for an enum is the constant name
        // unless RatingType overrides it.
        val adapter = ArrayAdapter(view.context, android.R.layout.simple_spinner_dropdown_item, variants)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        debugRatingTypeSpinner.adapter = adapter

        // The marker starts as true; it is held in a mutable reference so that the listener can
        // read and replace the same value across selection callbacks.
        var spinnerFirstItemMarker = AtomicReference<Boolean?>(true)

        debugRatingTypeSpinner.onItemSelectedListener = RatingTypeModuleSelectionListener(spinnerFirstItemMarker, this)

        return view
    }

    override fun onOpened() {
        // As with the other checkboxes, a differing stored value fires the listener, which writes
        // the override flag back.
        overwriteRatingTypeSettings.isChecked = ratingTypeConfigBlock.isDebugOverrideEnabled()
        // The stored type must be an exact constant name, because valueOf throws
        // IllegalArgumentException otherwise. For example, the third declared constant has ordinal
        // 2, so position 2 is selected, and a changed position can then trigger the selection
        // listener.
        debugRatingTypeSpinner
                .setSelection(RatingType
                        .valueOf(ratingTypeConfigBlock.getDebugRatingType())
                        .ordinal
                )
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onClosed() {
    }
}
