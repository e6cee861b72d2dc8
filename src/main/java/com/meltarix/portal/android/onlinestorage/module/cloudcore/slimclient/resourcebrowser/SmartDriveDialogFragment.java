/*
 * Hosts a folder browser for the cloud drive that either picks a file (select mode) or picks a
 * destination folder for an already uploaded file (insert mode). The current location is a stack
 * of breadcrumb segments whose head is the folder shown. openContainer pushes and goLevelUp pops,
 * and each then calls refresh so the child list fragment reloads the head's resource id and the
 * toolbar switches between close and back icons. The drive is initialized on an IO thread in
 * onViewCreated, and only after that is the list fragment added and any saved path restored.
 * onResume re-adds the list if it is missing after initialization.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser;

import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.Injection;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveCredentials;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.BreadcrumbSegment;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.NameDialogFragment;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.NameDialogCallback;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.Objects;

public class SmartDriveDialogFragment extends Fragment implements NameDialogCallback {

    /**
     * Callbacks the host activity must implement, which onViewCreated enforces by throwing.
     * fileSelected is forwarded from this fragment's own fileSelected, and containerSelected is
     * called by the save button with the current folder id and the uploaded file's id.
     */
    public interface FileSelectActivityInterface {
        void fileSelected(String uri, String name, String type, long size);

        void containerSelected(String resourceId, Long uploadedFileId);
    }

    public static final int MODE_SELECT = 0;
    public static final int MODE_INSERT = 1;
    /**
     * Menu item id for the create folder action, which is added only in insert mode.
     */
    public static final int MENU_ITEM_INSERT = 11;
    public static final String TAG = "FileInsertOrSelectFragment";
    private static final String KEY_PATH = "path";
    private static final String KEY_UPLOADED_FILE = "attachmentName";
    private static final String KEY_MODE = "mode";
    private static final String KEY_SMART_DRIVE_CREDENTIALS = "credentials";
    /**
     * Breadcrumb stack with the current folder at its head, since push, peek and pop all work on
     * the front; goLevelUp never pops the last segment.
     */
    private final Deque<BreadcrumbSegment> mPath = new LinkedList<>();
    private final SmartDriveProvider smartDriveProvider = Injection.INSTANCE.getSmartDriveProvider();
    /**
     * Null in select mode, because newSelectInstance stores no file; read by the save button,
     * which is only visible in insert mode.
     */
    UploadedInternalFile uploadedFile;
    private FileSelectActivityInterface activity;
    private int mode;
    private Button saveButton;
    private Toolbar toolbar;
    private SmartDriveCredentials smartDriveCredentials;

    /**
     * Set when the background initialization finishes, even if the fragment was detached by then;
     * onResume uses it to decide whether the list must be re-added.
     */
    private boolean isSmartDriveInitialized;

    public static SmartDriveDialogFragment newSelectInstance(SmartDriveCredentials credentials) {
        return getSmartDriveDialogFragment(credentials, null, MODE_SELECT);
    }

    public static SmartDriveDialogFragment newInsertInstance(SmartDriveCredentials credentials, UploadedInternalFile uploadedFile) {
        return getSmartDriveDialogFragment(credentials, uploadedFile, MODE_INSERT);
    }

    /**
     * Packs the credentials, the mode and the optional uploaded file into the arguments bundle
     * that onCreate reads back.
     */
    private static SmartDriveDialogFragment getSmartDriveDialogFragment(SmartDriveCredentials credentials, UploadedInternalFile attachmentName, int mode) {
        SmartDriveDialogFragment dialogFragment = new SmartDriveDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_UPLOADED_FILE, attachmentName);
        args.putInt(KEY_MODE, mode);
        args.putParcelable(KEY_SMART_DRIVE_CREDENTIALS, credentials);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        smartDriveCredentials = args.getParcelable(KEY_SMART_DRIVE_CREDENTIALS);

        mode = args.getInt(KEY_MODE);

        uploadedFile = (UploadedInternalFile) args.get(KEY_UPLOADED_FILE);

        // The root alias comes from the static aliases of SmartDriveCommunicator, which hold
        // defaults until user info has been downloaded; a saved path replaces this root-only path
        // later in loadSimpleResourcesFragment.
        mPath.add(BreadcrumbSegment.create(SmartDriveCommunicator.getAliases().getRoot(), "/"));

        // Needed so that onCreateOptionsMenu is called and can add the folder item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.cloud_resource_browser_dialog, container, false);
        saveButton = v.findViewById(R.id.button);
        toolbar = v.findViewById(R.id.toolbar);
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Only the insert mode offers the add folder function
        if (MODE_INSERT == mode) {
            MenuItem item = menu.add(0, MENU_ITEM_INSERT, 1, R.string.cloud_dialog_mkdir_hint);
            item.setIcon(R.drawable.cloud_ic_action_new_folder);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();

        if (itemId == MENU_ITEM_INSERT) {
            // The new folder is created under the folder currently shown.
            NameDialogFragment.newCreateFolderInstance(requireActivity(), getCurrentResourceUri())
                    .show(getChildFragmentManager(), "dialog");
        }
        // Every item, including unknown ones, is reported as handled.
        return true;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();

        setOnClickListener();

        if (mode == MODE_INSERT) {
            saveButton.setVisibility(View.VISIBLE);
            saveButton.setText(R.string.cloud_save_here);
        } else {
            saveButton.setVisibility(View.GONE);
        }

        // Checked before the background work starts, so a wrong host fails at once; the cast below
        // depends on this check.
        if (!(getActivity() instanceof FileSelectActivityInterface)) {

            throw new IllegalArgumentException(requireActivity().getClass().getSimpleName()
                    + " must implement FileSelectActivityInterface");
        }

        activity = (FileSelectActivityInterface) getActivity();

        // initialize SmartDrive in the background before loading the list
        Completable.fromAction(() -> smartDriveProvider.initSmartDrive(getActivity(), smartDriveCredentials))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The callback runs on the main thread; if the fragment was detached in the
                    // meantime no child transaction is started, and onResume adds the list later
                    // because the flag below is still set.
                    if (isAdded()) {
                        loadSimpleResourcesFragment(savedInstanceState);
                    }
                    isSmartDriveInitialized = true;

                });
    }

    private void setupToolbar() {
        // The host must be an AppCompatActivity; the fragment's toolbar becomes the activity's
        // action bar, so the title and menu items appear on it.
        final AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(toolbar);
        refreshToolbarNavigationIcon();
        // Navigation goes up one folder, or finishes the activity when already at the root.
        toolbar.setNavigationOnClickListener(v -> {
            goUpOrFinish();
        });
        final String title;
        if (mode == MODE_INSERT) {
            title = getString(R.string.cloud_select_destination);
        } else if (mode == MODE_SELECT) {
            title = getString(R.string.cloud_select_file);
        } else {
            title = "";
        }
        ActionBar supportActionBar = activity.getSupportActionBar();
        // requireNonNull throws if the activity reports no action bar.
        Objects.requireNonNull(supportActionBar).setTitle(title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload the list if it got lost after SmartDrive was initialized
        if (isSmartDriveInitialized && getListFragment() == null) {
            // Passing null keeps the path already in memory instead of restoring it from a bundle.
            loadSimpleResourcesFragment(null);
        }
    }

    public void fileSelected(String uri, String name, String type, long size) {
        // pass this on to the caller
        activity.fileSelected(uri, name, type, size);
    }

    public void openContainer(String resourceId, String name, String type) {
        // The opened folder becomes the head and so the current folder; goLevelUp returns to the
        // previous one.
        mPath.push(BreadcrumbSegment.create(resourceId, name, type));
        refresh();
    }

    public boolean isRoot() {
        // True only with exactly one segment; this selects the close icon and stops goLevelUp from
        // popping the root.
        return mPath.size() == 1;
    }

    /**
     * Returns false at the root, so goUpOrFinish can finish the activity instead.
     */
    public boolean goLevelUp() {
        boolean changed = false;
        if (!isRoot() && !mPath.isEmpty()) {
            mPath.pop();
            refresh();
            changed = true;
        }

        return changed;
    }

    public void refresh() {
        // The list fragment may not exist yet while initialization is still running; in that case
        // only the toolbar icon is updated.
        final SimpleResourcesFragment fragment = getListFragment();
        if (fragment != null && !mPath.isEmpty()) {
            // The list is loaded by the head segment's resource id.
            fragment.performLoad(mPath.peek().resourceId, true);
        }
        refreshToolbarNavigationIcon();
    }

    private SimpleResourcesFragment getListFragment() {
        // Looks the list up by the tag used in loadSimpleResourcesFragment, and returns null
        // before that transaction has been applied or after the list was removed.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("SimpleResourcesFragment");
        if (fragment instanceof SimpleResourcesFragment) {
            return (SimpleResourcesFragment) fragment;
        }
        return null;
    }

    public String getCurrentResourceUri() {
        // Falls back to the root alias when the path is empty, for example after an empty path was
        // restored.
        return !mPath.isEmpty() ? mPath.peek().resourceId : SmartDriveCommunicator.getAliases().getRoot();
    }

    public boolean allowSelectFiles() {
        return mode == MODE_SELECT;
    }

    /**
     * Shows a new list fragment and restores the saved path, if any.
     *
     * @param savedInstanceState saved state holding the path, may be null
     */
    private void loadSimpleResourcesFragment(Bundle savedInstanceState) {
        // replace leaves a single list under this tag when called from both onViewCreated and
        // onResume; commit is asynchronous, so getListFragment may still return null right after
        // this call.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.list_frag, SimpleResourcesFragment.getInstance(), "SimpleResourcesFragment").commit();

        // restore saved state
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_PATH)) {
            // The saved path replaces the root-only path from onCreate, so isRoot and
            // getCurrentResourceUri reflect the folder that was open when the state was saved.
            mPath.clear();
            mPath.addAll(savedInstanceState.getParcelableArrayList(KEY_PATH));
        }
    }

    private void setOnClickListener() {
        saveButton.setOnClickListener(v -> {
            // do a final check for name conflicts
            SmartDriveCommunicator sdc = getSmartDriveCommunicator();
            // Checks the current folder for the uploaded file's name under the communicator's
            // account. Only when there is no conflict is the host told to store the file there;
            // otherwise a toast is shown and nothing changes.
            if (!ResourceHelper.hasNameConflicts(requireActivity().getContentResolver(),
                    getCurrentResourceUri(), uploadedFile.getName(), sdc.getAccountId())) {
                activity.containerSelected(getCurrentResourceUri(), uploadedFile.getId());
            } else {
                Toast.makeText(v.getContext().getApplicationContext(), R.string.cloud_error_name_conflict, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void goUpOrFinish() {
        if (!goLevelUp()) {
            requireActivity().finish();
        }
    }

    private void refreshToolbarNavigationIcon() {
        // Example: with the path [root] the icon is close, and with [docs, root] it is back.
        toolbar.setNavigationIcon(isRoot() ? R.drawable.cloud_ic_close : R.drawable.cloud_ic_arrow_back);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The deque is copied into an ArrayList because the bundle stores parcelable lists;
        // iteration starts at the head, and addAll restores the same order, so the current folder
        // stays first.
        outState.putParcelableArrayList(KEY_PATH, new ArrayList<>(mPath));
    }

    @Override
    public void onNameIsNull() {
        Toast.makeText(requireContext().getApplicationContext(), R.string.cloud_please_enter_name, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNameNotValid() {
        Toast.makeText(requireContext().getApplicationContext(), R.string.cloud_name_not_valid, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNameTooLong() {
        Toast.makeText(requireContext().getApplicationContext(), R.string.cloud_name_too_long, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onCreateFolder(String newResourceName, String resourceParentUri) {

        final Context context = requireActivity();

        // check if a resource with the same name already exists
        boolean hasNameConflict = ResourceHelper.hasNameConflicts(context.getContentResolver(), resourceParentUri, newResourceName, getSmartDriveCommunicator().getAccountId());
        boolean success = false;
        if (hasNameConflict) {
            Toast.makeText(context.getApplicationContext(), R.string.cloud_failed_to_create_folder, Toast.LENGTH_LONG).show();
        } else {

            ConnectivityManagerWrapper mConnectivityManagerWrapper = new ConnectivityManagerWrapper(context);
            if (mConnectivityManagerWrapper.isConnectedToInternet()) {
                // no name conflict, so request the creation
                SimpleResourcesFragment simpleResourcesFragment = getListFragment();
                if (simpleResourcesFragment != null) {
                    simpleResourcesFragment.getClient().requestCreateContainer(resourceParentUri, newResourceName);
                    success = true;
                }
            }
        }

        return success;
    }


    @Override
    public void onRename(String newResourceName, String oldResourceName) {
        // renaming is not supported here
    }

    /**
     * Obtained from the provider with the stored credentials on every call, not cached in this
     * fragment.
     */
    public SmartDriveCommunicator getSmartDriveCommunicator() {
        return smartDriveProvider.getSmartDriveCommunicator(getActivity(), smartDriveCredentials);
    }
}
