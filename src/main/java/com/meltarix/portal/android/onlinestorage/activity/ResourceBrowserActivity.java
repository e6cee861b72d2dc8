package com.meltarix.portal.android.onlinestorage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition;

/**
 * Shows the content of one folder, given by resource id and display name, in a
 * {@link BrowserFragment}. A resource id to scroll to may be passed along, so the browser opens at
 * the parent of a search or timeline hit with that hit in view.
 */
public class ResourceBrowserActivity extends BaseFileListActivity {

    public static final String EXTRA_RESOURCE_ID = "resourceId";
    public static final String EXTRA_RESOURCE_NAME = "resourceName";
    public static final String EXTRA_SCROLL_TO_RESOURCE_ID = "scrollToResourceId";

    public static final int REQUEST_CODE_BROWSE = 110;

    public static Intent getActivityIntent(Context context, String resourceId, String resourceName) {
        return getActivityIntent(context, resourceId, resourceName, null);
    }

    public static Intent getActivityIntent(Context context, String resourceId, String resourceName,
                                           @Nullable String scrollToResourceId) {
        Intent intent = new Intent(context, ResourceBrowserActivity.class);
        intent.putExtra(EXTRA_RESOURCE_ID, resourceId);
        intent.putExtra(EXTRA_RESOURCE_NAME, resourceName);
        intent.putExtra(EXTRA_SCROLL_TO_RESOURCE_ID, scrollToResourceId);
        return intent;
    }

    /** Does nothing without an activity, as when the calling fragment is already detached. */
    public static void startActivity(@Nullable Activity activity, String resourceId, String resourceName) {
        startActivity(activity, resourceId, resourceName, null);
    }

    public static void startActivity(@Nullable Activity activity, String resourceId, String resourceName,
                                     @Nullable String scrollToResourceId) {
        if (activity == null) {
            return;
        }
        activity.startActivity(getActivityIntent(activity, resourceId, resourceName, scrollToResourceId));
    }

    public static void startActivityForResult(@NonNull Fragment fragment, String resourceId, String resourceName) {
        fragment.startActivityForResult(
                getActivityIntent(fragment.requireContext(), resourceId, resourceName), REQUEST_CODE_BROWSE);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentProvider.getApplicationComponent().inject(this);
        setContentView(R.layout.cloud_activity_resourcebrowser);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        String resourceId = getIntent().getStringExtra(EXTRA_RESOURCE_ID);
        if (resourceId == null) {
            // Without a folder there is nothing to browse.
            finish();
            return;
        }
        String resourceName = getIntent().getStringExtra(EXTRA_RESOURCE_NAME);
        if (resourceName == null) {
            resourceName = "";
        }
        setTitle(resourceName);

        // On recreation the fragment manager restores the fragment with its own state.
        if (savedInstanceState == null) {
            NavigationSegment segment = NavigationManagerFactory.createSegment(resourceId, resourceName,
                    new ScrollPosition(0, 0));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container,
                            BrowserFragment.newInstance(segment,
                                    getIntent().getStringExtra(EXTRA_SCROLL_TO_RESOURCE_ID)),
                            BrowserFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void setDrawerIndicatorEnabled(boolean enabled) {
        // There is no drawer here: the up arrow shows whenever the drawer indicator would not.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(!enabled);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
