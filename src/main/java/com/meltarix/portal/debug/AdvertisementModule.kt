/*
 * Builds a debug drawer panel that edits advertisement debug settings kept in a private
 * SharedPreferences file. onCreateView inflates the layout, fills each control from stored values
 * (the inbox ad timeout comes from the config block instead) and attaches listeners. Spinners and
 * checkboxes save as soon as they change. The two text fields are saved only by storeSettings,
 * which runs from onClosed and onStop. A button opens the Mobile Ads ad inspector.
 */
package com.meltarix.portal.debug

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast

import com.google.android.gms.ads.MobileAds
import com.google.android.material.button.MaterialButton
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.manager.PermissionPlayOutBackButtonMode
import com.meltarix.portal.manager.PermissionPlayOutMode

import de.web.mobile.android.mail.R

import io.palaima.debugdrawer.base.DebugModule

import timber.log.Timber

class AdvertisementModule (context: Context, private val advertisementConfigBlock: AdvertisementConfigBlock) : DebugModule {

    /**
     * These are keys inside the ADVERTISEMENT_DEBUG_PREFERENCES file. The two PPP mode keys hold
     * an enum's toString. The others hold booleans, a long or a string.
     */
    companion object {
        const val IBA_DEBUG_TIMEOUT_DEBUG = "iba_debug_timeout"
        const val PPP_DEBUG_MODE = "ppp_debug_mode"
        const val PPP_BACK_BUTTON_ALLOWED = "ppp_back_button"
        const val PPP_DEBUG_TIMEOUT_BYPASS = "ppp_debug_timeout_bypass"
        const val PPP_DEBUG_FORCED_LAYER_OVERRIDE = "ppp_debug_forced_override"
        const val DEBUG_INTERSTITIAL_AD = "debug_interstitial_ad"
        const val ADVERTISEMENT_DEBUG_PREFERENCES = "debug.advertisement"
    }

    /**
     * Spinner positions are indexes into these arrays. values() lists constants in ordinal order,
     * so a position and an ordinal can be swapped for each other.
     */
    private val pppModeItems = PermissionPlayOutMode.values()
    private val pppBackButtonModeItems = PermissionPlayOutBackButtonMode.values()
    /**
     * Both are set only in onCreateView, and storeSettings reads them, so the view must have been
     * created before a save.
     */
    private lateinit var ibaTimeoutEditText: EditText
    private lateinit var pppForcedLayerEditText: EditText
    private val preferences = context.getSharedPreferences(ADVERTISEMENT_DEBUG_PREFERENCES, Context.MODE_PRIVATE)

    private val pppModeAdapter =
        ArrayAdapter(
             context, android.R.layout.simple_spinner_item, pppModeItems
        ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }

    private val pppBackButtonModeAdapter =
        ArrayAdapter(
            context, android.R.layout.simple_spinner_item, pppBackButtonModeItems
        ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val customView = inflater.inflate(R.layout.advertisment_debug_module, parent, false)

        // The field starts from the config block's inboxAdTimeout, not from the
        // IBA_DEBUG_TIMEOUT_DEBUG value that storeSettings writes.
        ibaTimeoutEditText = customView.findViewById<EditText>(R.id.debug_iba_timeout).apply {
            setText(advertisementConfigBlock.inboxAdTimeout.toString())
        }
        pppForcedLayerEditText = customView.findViewById(R.id.ppp_forced_layer)
        initPPPDebugSettings(customView)
        initDebugInterstitialAdCheckBox(customView)
        initAdInspectionButton(customView)
        return customView
    }

    private fun setupPPPModeSpinner(customView: View) {
        // Setup the spinner: mode for all layers
        val modeSpinner = customView.findViewById<Spinner>(R.id.debug_ppp_mode)
        // Saves at once on every selection, unlike the text fields, which wait for storeSettings.
        modeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                preferences
                    .edit()
                    .putString(PPP_DEBUG_MODE, pppModeItems[position].toString())
                    .apply()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // nothing
            }
        }
        modeSpinner.adapter = pppModeAdapter
        // The empty default keeps getString non-null when the key is missing. parseValue turns the
        // stored text into a constant, and its ordinal is the matching spinner position.
        modeSpinner.setSelection(
            PermissionPlayOutMode.parseValue(
                preferences.getString(PPP_DEBUG_MODE, "")!!
            ).ordinal
        )
    }

    private fun setupPPPBackButtonSpinner(customView: View) {
        // Setup the spinner: mode for back_button
        val backButtonModeSpinner = customView.findViewById<Spinner>(R.id.ppp_back_button_allowed)
        backButtonModeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                preferences
                    .edit()
                    .putString(PPP_BACK_BUTTON_ALLOWED, pppBackButtonModeItems[position].toString())
                    .apply()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // nothing
            }
        }
        backButtonModeSpinner.adapter = pppBackButtonModeAdapter
        // Restores the selection the same way as the mode spinner: the stored text goes through
        // parseValue and its ordinal picks the position.
        backButtonModeSpinner.setSelection(
            PermissionPlayOutBackButtonMode.parseValue(
                preferences.getString(PPP_BACK_BUTTON_ALLOWED, "")!!
            ).ordinal
        )
    }

    private fun initPPPDebugSettings(customView: View) {
        setupPPPModeSpinner(customView)
        setupPPPBackButtonSpinner(customView)

        // PPP Timeout
        customView.findViewById<CheckBox>(R.id.bypass_ppp_timeout)
            .apply {
                // The saved state is restored before the listener is attached, so restoring it
                // causes no extra write.
                isChecked = preferences.getBoolean(PPP_DEBUG_TIMEOUT_BYPASS, false)
                setOnCheckedChangeListener { _, isChecked ->
                    preferences
                        .edit()
                        .putBoolean(PPP_DEBUG_TIMEOUT_BYPASS, isChecked)
                        .apply()
                }
            }
        // Only shows the stored override. Edits reach preferences through storeSettings, not on
        // each keystroke.
        pppForcedLayerEditText.setText(preferences.getString(PPP_DEBUG_FORCED_LAYER_OVERRIDE, ""))
    }

    private fun initDebugInterstitialAdCheckBox(customView: View) {
        customView.findViewById<CheckBox>(R.id.debug_interstitial_ad)
            .apply {
                // Starts off when never set. Each toggle after that is saved immediately.
                isChecked = preferences.getBoolean(DEBUG_INTERSTITIAL_AD, false)
                setOnCheckedChangeListener { _, isChecked ->
                    preferences
                        .edit()
                        .putBoolean(DEBUG_INTERSTITIAL_AD, isChecked)
                        .apply()
                }
            }
    }

    override fun onOpened() {
        // nothing
    }

    /**
     * Both closing the drawer and stopping save the fields, so typed values survive either path. A
     * repeated save just rewrites the same keys.
     */
    override fun onClosed() {
        storeSettings()
    }

    override fun onStart() {
        // nothing
    }

    override fun onStop() {
        storeSettings()
    }

    override fun onResume() {
        // nothing
    }

    override fun onPause() {
        // nothing
    }

    private fun storeSettings() {

        // toLong throws NumberFormatException for empty, non-numeric or out-of-range text, for
        // example "abc" or "99999999999999999999". The error is logged and shown, and the stored
        // timeout stays as it was.
        try {
            val ibaTimeout = ibaTimeoutEditText.text.toString().toLong()
            preferences
                .edit()
                .putLong(IBA_DEBUG_TIMEOUT_DEBUG, ibaTimeout)
                .apply()
        } catch (e: Exception) {
            Timber.d(e, "couldn't save timeout")
            Toast.makeText(ibaTimeoutEditText.context.applicationContext, e.message, Toast.LENGTH_LONG).show()
        }

        // This is outside the try, so the forced layer text is saved even when the timeout fails
        // to parse. An empty field stores an empty string.
        preferences
            .edit()
            .putString(PPP_DEBUG_FORCED_LAYER_OVERRIDE, pppForcedLayerEditText.text.toString())
            .apply()
    }

    /**
     * Reads the preference directly, so it works even if the panel view was never created. Returns
     * false when the value was never set.
     */
    fun isDebugInterstitialToggleOn(): Boolean {
        return preferences.getBoolean(DEBUG_INTERSTITIAL_AD, false)
    }

    private fun initAdInspectionButton(view: View) {
        val inspectionButton = view.findViewById<MaterialButton>(R.id.ad_inspection)
        inspectionButton.setOnClickListener {
            // The callback gets null when the inspector closes normally. Only a non-null error is
            // logged and shown as a long toast.
            MobileAds.openAdInspector(view.context) { error ->
                error?.also {
                    Timber.e(it.toString())
                    Toast.makeText(view.context.applicationContext, it.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
