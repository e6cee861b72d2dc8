/*
 * Base for file list activities that on creation injects its LoginHelper, records whether it was
 * opened with ACTION_GET_CONTENT, and then either starts login or calls the host's lock screen.
 * The Up button is routed to the back dispatcher, and a cancelled result for CODE_UNLOCK finishes
 * the activity.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;

import javax.inject.Inject;

/**
 * Forces authorization on itself.
 */
public abstract class BaseFileListActivity extends BaseActivity {

    private static final int CODE_UNLOCK = 200;

    @Inject
    LoginHelper loginHelper;

    private boolean mGetContentMode;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before loginHelper is used below; until then the field is null.
        ComponentProvider.getApplicationComponent().inject(this);

        mGetContentMode = Intent.ACTION_GET_CONTENT.equals(getIntent().getAction());
        if (mGetContentMode) {
            // Preset so a GET_CONTENT caller receives RESULT_CANCELED with no data unless a later
            // setResult replaces it.
            setResult(RESULT_CANCELED, null);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
        }

        // If the helper returns true, the lock screen call is skipped; it is also skipped while
        // isChangingConfigurations() is true.
        boolean hasLogin = false;
        if (canRedirectToLogin()) {
            hasLogin = loginHelper.startLoginActivityIfNoAccountAvailable(this, getIntent());
        }

        if (!hasLogin && !isChangingConfigurations()) {
            ComponentProvider.getApplicationComponent().getHostApi().getLockScreen().callLockScreen(this);
        }

    }

    /**
     * onCreate unboxes this Boolean, so an override that returns null would throw there.
     */
    public Boolean canRedirectToLogin() {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls see this intent; mGetContentMode is not recomputed from it.
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final boolean result;
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // finish() runs before the superclass sees the result.
        if (resultCode == RESULT_CANCELED && requestCode == CODE_UNLOCK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns if Intent Action is GetContent.
     *
     * @return True if in GET_CONTENT mode
     */
    public boolean isGetContentMode() {
        return mGetContentMode;
    }

    /**
     * Sets DrawerIndicatorEnabled.
     *
     * @param enabled Enabled
     */
    public abstract void setDrawerIndicatorEnabled(boolean enabled);

}
