/*
 * Debug drawer panel for a registration URL override and an on/off checkbox, both kept in the
 * "registration_debug" shared preferences. onCreateView binds the views, and onOpened loads the
 * stored values into them. The two settings are saved at different times, as noted below.
 */
package com.meltarix.portal.debug;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import de.web.mobile.android.mail.R;

import io.palaima.debugdrawer.base.DebugModule;

public class RegistrationModule implements DebugModule {

    private final SharedPreferences preferences;

    private EditText registrationUrlEditText;
    private CheckBox overrideEnabledView;

    public RegistrationModule(final Context context) {
        this.preferences = context.getSharedPreferences("registration_debug", Context.MODE_PRIVATE);
    }

    @Override
    public void onStart() {
        // No-op
    }

    @Override
    public void onStop() {
        storeDebugSettings();
    }

    @Override
    public void onPause() {
        // No-op
    }

    @Override
    public void onResume() {
        // No-op
    }

    @Override
    public void onOpened() {
        // Missing keys give an empty URL and an unchecked box. If setChecked changes the state,
        // the listener set in onCreateView writes the loaded value straight back.
        this.registrationUrlEditText.setText(preferences.getString("registration_debug_url",""));
        this.overrideEnabledView.setChecked(preferences.getBoolean("registration_override_debug_enabled", false));
    }

    @Override
    public void onClosed() {
        storeDebugSettings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {

        final View view = inflater.inflate(R.layout.registration_debug_module, container, false);
        this.registrationUrlEditText =  (EditText) view.findViewById(R.id.debug_registration_url);
        this.overrideEnabledView = (CheckBox) view.findViewById(R.id.debug_registration_override_enabled);
        // The checkbox is saved on every change. The URL is saved only by storeDebugSettings, when
        // the drawer closes or the host stops.
        this.overrideEnabledView.setOnCheckedChangeListener((compoundButton, b) -> {
            preferences.edit().putBoolean("registration_override_debug_enabled", b).apply();
        });

        return view;
    }

    private void storeDebugSettings() {
        preferences.edit()
                .putString("registration_debug_url", registrationUrlEditText.getText().toString())
                .apply();
    }

}
