package com.meltarix.portal.android.onlinestorage.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Lets the user pick the target folder of an operation: copy or move of resources, upload (add)
 * of files shared from other apps or picked on the device, or picking a file for an app that asked
 * for content. The folder list is a {@link TargetOperationFragment}; the confirm button runs the
 * operation into the folder shown.
 */
public class TargetOperationActivity extends BaseFileListActivity {

    public static final String EXTRA_OPERATION = "operation";
    public static final String EXTRA_SOURCE_CONTAINER = "sourceContainer";
    public static final String EXTRA_RESOURCES = "resources";

    public static final String OPERATION_COPY = "copy";
    public static final String OPERATION_COPY_AUTO_RENAME = "copy_auto_rename";
    public static final String OPERATION_MOVE = "move";
    public static final String OPERATION_ADD = "add";
    public static final String OPERATION_SELECT_FILE = "select_file";

    public static final int REQUEST_CODE_COPY = 103;
    public static final int REQUEST_CODE_MOVE = 104;

    private static final String FRAGMENT_TAG = "TargetOperationFragment";

    @Inject
    LoginHelper loginHelper;

    @Inject
    Tracker tracker;

    @Inject
    CloudSnackbar cloudSnackbar;

    private String operation;
    private String sourceContainer;
    private List<Resource> intentSources = Collections.emptyList();

    public static Intent getCopyIntent(Context context, Collection<Resource> resources, @Nullable String sourceContainer,
                                       boolean autoRename) {
        return getResourcesIntent(context, autoRename ? OPERATION_COPY_AUTO_RENAME : OPERATION_COPY, resources, sourceContainer);
    }

    public static Intent getMoveIntent(Context context, Collection<Resource> resources, @Nullable String sourceContainer) {
        return getResourcesIntent(context, OPERATION_MOVE, resources, sourceContainer);
    }

    public static Intent getAddIntent(Context context, List<Uri> uris) {
        Intent intent = new Intent(context, TargetOperationActivity.class);
        intent.putExtra(EXTRA_OPERATION, OPERATION_ADD);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<Parcelable>(uris));
        return intent;
    }

    public static void startActivityForCopy(Fragment fragment, Collection<Resource> resources,
                                            @Nullable String sourceContainer, boolean autoRename) {
        fragment.startActivityForResult(
                getCopyIntent(fragment.requireContext(), resources, sourceContainer, autoRename), REQUEST_CODE_COPY);
    }

    public static void startActivityForMove(Fragment fragment, Collection<Resource> resources,
                                            @Nullable String sourceContainer) {
        fragment.startActivityForResult(
                getMoveIntent(fragment.requireContext(), resources, sourceContainer), REQUEST_CODE_MOVE);
    }

    private static Intent getResourcesIntent(Context context, String operation, Collection<Resource> resources,
                                             @Nullable String sourceContainer) {
        Intent intent = new Intent(context, TargetOperationActivity.class);
        intent.putExtra(EXTRA_OPERATION, operation);
        intent.putExtra(EXTRA_SOURCE_CONTAINER, sourceContainer);
        intent.putParcelableArrayListExtra(EXTRA_RESOURCES,
                new ArrayList<Parcelable>(resources != null ? resources : Collections.<Resource>emptyList()));
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentProvider.getApplicationComponent().inject(this);
        setContentView(R.layout.cloud_activity_target_operation);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        readIntent(getIntent());

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new TargetOperationFragment(), FRAGMENT_TAG)
                    .commit();
            tracker.callTracker(getPixel());
        }

        findViewById(R.id.btnTargetOperationConfirm).setOnClickListener(this::onConfirmClicked);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntent(intent);
    }

    /**
     * The operation comes from the extra; without one, a share from another app is an upload and
     * a content request picks a file.
     */
    private void readIntent(Intent intent) {
        operation = intent.getStringExtra(EXTRA_OPERATION);
        if (operation == null) {
            operation = isGetContentMode() ? OPERATION_SELECT_FILE : OPERATION_ADD;
        }
        sourceContainer = intent.getStringExtra(EXTRA_SOURCE_CONTAINER);
        ArrayList<Resource> resources = intent.getParcelableArrayListExtra(EXTRA_RESOURCES);
        intentSources = resources != null ? resources : Collections.<Resource>emptyList();
    }

    private void onConfirmClicked(View view) {
        TargetOperationFragment fragment =
                (TargetOperationFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        if (!OPERATION_ADD.equals(operation) && !OPERATION_SELECT_FILE.equals(operation) && intentSources.isEmpty()) {
            cloudSnackbar.show(view, R.string.cloud_target_operation_nothing_selected);
            return;
        }
        fragment.triggerOperation(this);
    }

    /**
     * The tracking section of this screen.
     */
    public TrackerSection getPixel() {
        return TrackerSection.PI_TARGET_LIST;
    }

    @NonNull
    public String getOperation() {
        return operation;
    }

    @Nullable
    public String getSourceContainer() {
        return sourceContainer;
    }

    @NonNull
    public List<Resource> getIntentSources() {
        return intentSources;
    }

    @Override
    public void setDrawerIndicatorEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(!enabled);
        }
    }
}
