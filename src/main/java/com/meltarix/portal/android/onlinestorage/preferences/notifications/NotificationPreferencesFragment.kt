/*
 * Shows one switch that turns push notifications on or off, built in code rather than from XML.
 * CloudPush is injected in onCreate, and the screen is built in onViewCreated, where requireView()
 * is available for the icon tint. Each toggle is written straight to CloudPush, but registering or
 * unregistering only happens in onStop through updatePushSubscriptionIfNeeded. So many toggles
 * while the screen is open lead to at most one subscription change.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.google.android.material.color.MaterialColors
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.push.CloudPush
import javax.inject.Inject

class NotificationPreferencesFragment : PreferenceFragmentCompat() {

    @Inject
    lateinit var cloudPush: CloudPush

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onViewCreated reads cloudPush, or the lateinit access throws.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            createPreferenceScreen()
        }
    }

    /**
     * Left empty because the screen is built in createPreferenceScreen once the view exists.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    }

    @SuppressLint("RestrictedApi")
    private fun createPreferenceScreen() {
        val contextWrapper = getContextWrapper()
        val screen = preferenceManager.createPreferenceScreen(contextWrapper)

        val switchPreference = SwitchPreference(contextWrapper).apply {
            title = getString(R.string.cloud_preferences_notifications_share_updates)

            // Returning true lets the switch take its new checked state; SwitchPreference reports
            // the new value as a Boolean, so the cast holds.
            onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _: Preference, newValue: Any? ->
                    onCheckedChanged(newValue as Boolean)
                    true
                }
            icon = AppCompatResources.getDrawable(contextWrapper, R.drawable.cloud_ic_notification)
            // The starting state comes from CloudPush, not from any value the preference stored
            // itself.
            isChecked = cloudPush.isPushEnabled()
            icon?.setTint(MaterialColors.getColor(requireView(), R.attr.colorOnSurface))
        }
        screen.addPreference(switchPreference)
        preferenceScreen = screen
    }

    /**
     * Wraps the activity in the style that the preferenceTheme attribute resolves to, so the
     * preferences created here use that style.
     */
    private fun getContextWrapper(): ContextThemeWrapper {
        val typedValue = TypedValue()
        requireActivity().theme.resolveAttribute(
            R.attr.preferenceTheme,
            typedValue,
            true
        )
        return ContextThemeWrapper(activity, typedValue.resourceId)
    }

    private fun onCheckedChanged(checked: Boolean) {
        cloudPush.setPushEnabled(checked)
    }

    /**
     * Runs before super.onStop. CloudPush compares against the state it had when it was built, so
     * switching off and back on leads to no request.
     */
    override fun onStop() {
        cloudPush.updatePushSubscriptionIfNeeded()
        super.onStop()
    }

    companion object {

        const val TAG = "NotificationPreferencesFragment"

        fun newInstance(): NotificationPreferencesFragment {
            return NotificationPreferencesFragment()
        }
    }
}
