/*
 * Shows a time picker inside a preference dialog and stores the chosen time in the backing
 * TimePickerPreference as a zero-padded "HH:mm" string. onBindDialogView builds a new TimePicker,
 * seeds it from the preference's hour and minute, and places it in the layout's container. Each
 * change in the picker is written at once through saveTime, so the preference follows the picker
 * while the dialog is open. On close, a positive result saves the picker's value, and any other
 * result writes back the hour and minute captured at bind time.
 */
package com.meltarix.portal.ui.preferences.dialog;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TimePicker;

import com.meltarix.portal.ui.preferences.TimePickerPreference;

import de.web.mobile.android.mail.R;

import java.util.Locale;

public class TimePickerPreferenceMaterialDialogFragment extends PreferenceDialogFragmentMaterial implements TimePicker.OnTimeChangedListener {

    /**
     * Argument name under which newInstance stores the preference key.
     */
    private static final String PREF_KEY = "key";
    /**
     * Two-digit hour and minute, so hour 9 and minute 5 become "09:05".
     */
    private static final String TIME_FORMAT = "%02d:%02d";
    /**
     * Read from the preference at bind time; onDialogClosed writes these back on a negative result
     * to undo the live edits.
     */
    private int originalHour = 0;
    private int originalMinute = 0;
    private TimePicker timePicker;

    public static TimePickerPreferenceMaterialDialogFragment newInstance(String key) {
        TimePickerPreferenceMaterialDialogFragment fragment = new TimePickerPreferenceMaterialDialogFragment();
        Bundle args = new Bundle(1);
        args.putString(PREF_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        timePicker = new TimePicker(view.getContext());
        timePicker.setOnTimeChangedListener(this);
        // Follows the device's 12- or 24-hour setting.
        timePicker.setIs24HourView(DateFormat.is24HourFormat(getContext()));

        originalHour = getTimePickerPreference().getHour();
        originalMinute = getTimePickerPreference().getMinute();
        // A negative hour or minute means no stored time, and the picker keeps its own default.
        if (originalHour >= 0 && originalMinute >= 0) {
            timePicker.setCurrentHour(originalHour);
            timePicker.setCurrentMinute(originalMinute);
        }

        ViewParent timePickerParent = timePicker.getParent();
        // A freshly built picker has no parent, so it is attached here; any other parent is
        // detached first because a view can have only one parent.
        if (!view.equals(timePickerParent)) {
            if (timePickerParent != null) {
                ((ViewGroup) timePickerParent).removeView(timePicker);
            }
            onAddTimePickerView(view, timePicker);
        }
    }

    private TimePickerPreference getTimePickerPreference() {
        return (TimePickerPreference) getPreference();
    }

    /**
     * Adds the TimePicker widget to the content.
     *
     * @param view The base dialog view.
     * @param timePicker The TimePicker.
     */
    protected void onAddTimePickerView(View view, TimePicker timePicker) {
        ViewGroup container = view.findViewById(R.id.timepicker_preference_container);
        // If the layout lacks this container, the picker is never shown.
        if (container != null) {
            container.addView(timePicker, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            saveTime(timePicker.getHour(), timePicker.getMinute());
        } else {
            saveTime(originalHour, originalMinute);
        }
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        saveTime(hourOfDay, minute);
    }

    public void saveTime(int hour, int minute) {
        // Locale.US keeps ASCII digits whatever the device locale.
        getTimePickerPreference().persistNewValue(String.format(Locale.US, TIME_FORMAT, hour, minute));
        getTimePickerPreference().callChangeListener(String.format(Locale.US, TIME_FORMAT, hour, minute));
    }
}
