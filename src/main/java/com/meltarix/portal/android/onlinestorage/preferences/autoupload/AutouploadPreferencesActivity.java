package com.meltarix.portal.android.onlinestorage.preferences.autoupload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.meltarix.portal.android.onlinestorage.activity.BaseActivity;
import com.meltarix.portal.android.onlinestorage.module.R;

/**
 * Hosts {@link AutouploadPreferenceFragment}. Opened from settings, notifications, PCL messages
 * and the timeline; a campaign passed along is used for tracking the page impression.
 */
public class AutouploadPreferencesActivity extends BaseActivity {

    /** Set on the result when the user asked to see the timeline. */
    public static final String EXTRA_GO_TO_TIMELINE = "goToTimeline";

    public static Intent getIntent(@NonNull Context context, @Nullable String campaign) {
        Intent intent = new Intent(context, AutouploadPreferencesActivity.class);
        if (campaign != null) {
            intent.putExtra(AutouploadPreferenceFragment.ARG_ADVERTISING_CAMPAIGN, campaign);
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_activity_preference);
        setTitle(R.string.cloud_settings_autoupload_upload_title);
        setupToolbar();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // On recreation the fragment manager brings the fragment back itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.preference_activity_fragment_container,
                            AutouploadPreferenceFragment.newInstance(
                                    getIntent().getStringExtra(AutouploadPreferenceFragment.ARG_ADVERTISING_ID),
                                    getIntent().getStringExtra(AutouploadPreferenceFragment.ARG_ADVERTISING_CAMPAIGN)),
                            AutouploadPreferenceFragment.TAG)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
