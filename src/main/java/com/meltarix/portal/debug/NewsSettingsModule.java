/*
 * Debug drawer panel for the news section: two switches and two text fields kept in the "magazine"
 * shared preferences, plus a button that injects a fake news push. onCreateView binds the views,
 * and onOpened loads the stored values into them each time the drawer opens. onStop and onClosed
 * both write all four values back in one edit. The keys are public constants, so other code can
 * read the same settings.
 */
package com.meltarix.portal.debug;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.meltarix.portal.injection.ComponentProvider;

import de.web.mobile.android.mail.R;

import io.palaima.debugdrawer.base.DebugModule;

public class NewsSettingsModule implements DebugModule {

    public static final String NEWS_DEBUG_URL_SWITCH = "magazine_debug_url_switch";
    public static final String NEWS_NO_EXTERNAL_JUMP_SWITCH = "magazine_debug_stay_in_app_switch";
    public static final String NEWS_DEBUG_PREFERENCES = "magazine";
    public static final String NEWS_BASE_URL = "magazine_base_url";
    public static final String NEWS_NO_JUMP_HOST = "magazine_no_jump_host";

    private final SharedPreferences preferences;

    private CheckBox debugNewsUrlSwitch;
    private CheckBox debugNoExternalJumpSwitch;
    private EditText debugNewsUrl;
    private EditText debugNewsNoJumpHost;

    public NewsSettingsModule(Context context) {
        this.preferences = context.getSharedPreferences(NEWS_DEBUG_PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public void onStart() {
        // No-op
    }

    @Override
    public void onStop() {
        // Writes the same four keys as onClosed, so edits are kept whether the drawer is closed or
        // the host stops while the drawer is open.
        preferences.edit()
                .putString(NEWS_BASE_URL, debugNewsUrl.getText().toString())
                .putBoolean(NEWS_DEBUG_URL_SWITCH, debugNewsUrlSwitch.isChecked())
                .putString(NEWS_NO_JUMP_HOST, debugNewsNoJumpHost.getText().toString())
                .putBoolean(NEWS_NO_EXTERNAL_JUMP_SWITCH, debugNoExternalJumpSwitch.isChecked())
                .apply();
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
        // Relies on onCreateView having already assigned the views. Missing entries fall back to
        // off and to an empty string.
        debugNewsUrlSwitch.setChecked(preferences.getBoolean(NEWS_DEBUG_URL_SWITCH, false));
        debugNoExternalJumpSwitch.setChecked(preferences.getBoolean(NEWS_NO_EXTERNAL_JUMP_SWITCH, false));
        debugNewsUrl.setText(preferences.getString(NEWS_BASE_URL, ""));
        debugNewsNoJumpHost.setText(preferences.getString(NEWS_NO_JUMP_HOST, ""));
    }

    @Override
    public void onClosed() {
        preferences.edit()
                .putString(NEWS_BASE_URL, debugNewsUrl.getText().toString())
                .putBoolean(NEWS_DEBUG_URL_SWITCH, debugNewsUrlSwitch.isChecked())
                .putString(NEWS_NO_JUMP_HOST, debugNewsNoJumpHost.getText().toString())
                .putBoolean(NEWS_NO_EXTERNAL_JUMP_SWITCH, debugNoExternalJumpSwitch.isChecked())
                .apply();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.news_debug_module, container, false);
        debugNewsUrlSwitch = view.findViewById(R.id.debug_news_base_url_switch);
        debugNoExternalJumpSwitch = view.findViewById(R.id.debug_news_no_external_jump_switch );
        debugNewsUrl = view.findViewById(R.id.debug_news_base_url);
        debugNewsNoJumpHost = view.findViewById(R.id.debug_news_no_jump_host);
        final View button = view.findViewById(R.id.debug_news_create_test_notification);
        button.setOnClickListener(v -> createTestNotification());
        return view;
    }


    /**
     * Builds an intent shaped like an incoming push instead of receiving a real one. It has the
     * action "Push" and the extras type NEWS, a message and an event URL, and the modules manager
     * then hands it to every module.
     */
    private void createTestNotification() {
        final Intent intent = new Intent("Push");

        Bundle bundle = new Bundle();
        bundle.putString("type", "NEWS");
        bundle.putString("message", "Biden verspricht Impfstoff für alle Erwachsenen bis Ende Mai");
        bundle.putString("event-url", "https://www.portal.example/magazine/politik/us-politik/biden-verspricht-impfstoff-erwachsenen-mai-35592286");

        intent.putExtras(bundle);
        // The manager is reached through the static application component rather than being
        // injected, so the module needs no constructor dependency beyond the context.
        ComponentProvider.getApplicationComponent().getMailApplication().getModulesManager().passPushMessageToAllModules(intent);
    }
}
