/*
 * Debug drawer panel that edits three mail sync overrides kept in shared preferences: an on/off
 * flag, a max sync point and a page size. onCreateView fills the fields from the stored values.
 * Both onStop and onClosed save the fields back through storeDebugSettings, which checks them
 * before writing.
 */
package com.meltarix.portal.debug;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import de.web.mobile.android.mail.R;

import io.palaima.debugdrawer.base.DebugModule;

import timber.log.Timber;

public class MailSyncModule implements DebugModule {

    private final SharedPreferences preferences;
    private final Context context;

    private CheckBox debugMailSyncOverrideCheckbox;
    private EditText maxSyncPointOverride;
    private EditText pageSizeOverride;


    public MailSyncModule(final Context context) {
        this.preferences = context.getSharedPreferences("debug.targeting", Context.MODE_PRIVATE);
        this.context = context;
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
        // No-op
    }

    @Override
    public void onClosed() {
        storeDebugSettings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.debug_module_mail_sync_content, container, false);

        debugMailSyncOverrideCheckbox = view.findViewById(R.id.debug_mail_sync_override);
        maxSyncPointOverride = view.findViewById(R.id.debug_mail_sync_max_sync_point);
        pageSizeOverride = view.findViewById(R.id.debug_mail_sync_page_size);

        // The defaults of 100 and 10 apply when nothing has been stored yet. They already meet the
        // rule in storeDebugSettings that the max sync point must exceed the page size.
        maxSyncPointOverride.setText(String.valueOf(preferences.getInt("mail_sync_debug_max_sync_point", 100)));
        pageSizeOverride.setText(String.valueOf(preferences.getInt("mail_sync_debug_page_size", 10)));
        debugMailSyncOverrideCheckbox.setChecked(preferences.getBoolean("mail_sync_debug_override", false));

        return view;
    }

    private void storeDebugSettings() {
        try{
            // Both fields are parsed before anything is written, so an empty or non-numeric entry
            // in either one saves nothing at all.
            final String pageSize = pageSizeOverride.getText().toString();
            final int pageSizeValue = Integer.parseInt(pageSize);

            final String maxSyncPoint = maxSyncPointOverride.getText().toString();
            final int maxSyncPointValue = Integer.parseInt(maxSyncPoint);

            // Values are written only when the max sync point is strictly greater than the page
            // size. For example, 100 and 10 are stored, but 10 and 10 are silently dropped, and
            // the checkbox state is dropped with them.
            if (maxSyncPointValue > pageSizeValue) {
                preferences.edit()
                        .putBoolean("mail_sync_debug_override", debugMailSyncOverrideCheckbox.isChecked())
                        .putInt("mail_sync_debug_max_sync_point", maxSyncPointValue)
                        .putInt("mail_sync_debug_page_size", pageSizeValue)
                        .apply();
            }
        }catch (NumberFormatException ex){
            // A parse failure is logged and reported with a long toast, and the values stored
            // earlier stay as they were.
            Timber.d(ex, "MailSync debug settings failed");
            Toast.makeText(context, "You should enter a valid number for MailSync debug settings", Toast.LENGTH_LONG).show();
        }
    }
}
