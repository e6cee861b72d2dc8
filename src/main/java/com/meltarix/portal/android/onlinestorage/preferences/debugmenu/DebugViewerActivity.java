/*
 * Hosts the debug drawer screen. onCreate sets the layout and finds the DebugView. onPostCreate,
 * once the action bar exists, enables Up navigation and hands the view a fresh set of five
 * modules.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.meltarix.portal.android.onlinestorage.activity.BaseActivity;
import com.meltarix.portal.android.onlinestorage.module.R;

import io.palaima.debugdrawer.commons.BuildModule;
import io.palaima.debugdrawer.commons.DeviceModule;
import io.palaima.debugdrawer.timber.TimberModule;
import io.palaima.debugdrawer.view.DebugView;

import java.util.Objects;

public class DebugViewerActivity extends BaseActivity {

    private DebugView debugView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.cloud_activity_debugview);

        debugView = findViewById(R.id.debug_view);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Throws NullPointerException when getSupportActionBar returns null, such as under a theme
        // without an action bar.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // New module instances are made on every onPostCreate, and AppSettingsModule injects
        // itself in its own constructor.
        debugView.modules(
                new AppSettingsModule(),
                new DeviceModule(),
                new BuildModule(),
                new AccountsInfoModule(),
                new TimberModule()
        );
    }
}
