/*
 * Concrete picker list inside a SmartDriveDialogFragment parent: it inflates the dialog container
 * layout and gives the base class its empty-state views, a SimpleResourceAdapter and a lazily
 * created SlimRestFSClientImpl. The current URI, refreshes and selection results all go through
 * the parent. Each performLoad also requests a server sync when online. Tapping a container opens
 * it in the parent; tapping any other row reports it as a selected file with its URI, name,
 * thumbnail URI and size.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser;

import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.meltarix.portal.android.lib.recyclerviewadapter.CursorRecyclerViewAdapter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SlimRestFSClientImpl;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType;

public class SimpleResourcesFragment extends AbstractResourceContainerFragment implements FileSelectInsertViewHolder.OnItemClickListener {

    public static final String TAG = "SimpleResourcesFragment";

    private CursorRecyclerViewAdapter<FileSelectInsertViewHolder> adapter;
    private SlimRestFSClientImpl client;
    private View emptyHeaderEntry;
    private View emptyView;
    private TextView emptyTxtTitleView;
    private TextView emptyTxtDescriptionView;
    private LottieAnimationView emptyStateAnimation;

    public static SimpleResourcesFragment getInstance() {
        SimpleResourcesFragment result = new SimpleResourcesFragment();
        result.setArguments(new Bundle());
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cloud_dialog_fragment_container, container, false);
        emptyView = view.findViewById(R.id.empty_state_container);
        emptyHeaderEntry = view.findViewById(R.id.empty_header_entry);
        emptyTxtTitleView = view.findViewById(R.id.empty_state_title);
        emptyTxtDescriptionView = view.findViewById(R.id.empty_state_description);
        emptyStateAnimation = view.findViewById(R.id.empty_state_animation);

        // This fragment adds no items to the options menu.
        setHasOptionsMenu(false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached before the parent is asked to refresh.
        initList();
        getParent().refresh();
    }

    public void initList() {
        emptyHeaderEntry.setVisibility(View.GONE);

        adapter = new SimpleResourceAdapter(this, this, getParent().allowSelectFiles());
        getRecyclerView().setAdapter(adapter);
    }

    /**
     * Throws ClassCastException if the parent is another fragment type, and returns null with no
     * parent.
     */
    private SmartDriveDialogFragment getParent() {
        return (SmartDriveDialogFragment) this.getParentFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        getParent().refresh();
    }

    @Override
    protected String getCurrentResourceUri() {
        return getParent().getCurrentResourceUri();
    }

    @Override
    public RestFSClient getClient() {
        // Created on first use and discarded in onDetach, so a re-attached fragment gets a new
        // client.
        if (client == null) {
            client = new SlimRestFSClientImpl(getParent().getSmartDriveCommunicator());
        }

        return client;
    }

    /**
     * Offline, nothing happens and the load shows only local data. performLoad calls this after
     * restartLoader has run onCreateLoader, so the loader exists for setRequestDownSync.
     */
    protected void triggerRefresh() {
        ConnectivityManagerWrapper cmWrapper = new ConnectivityManagerWrapper(getActivity());
        if (cmWrapper.isConnectedToInternet()) {
            getClient().requestContainerSync(getParent().getCurrentResourceUri());
            setRequestDownSync(true);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Shuts the client down and drops it, so the next getClient builds a new one.
        if (client != null) {
            client.shutdown();
            client = null;
        }
    }

    @Override
    protected TextView getEmptyTextTitleView() {
        return emptyTxtTitleView;
    }

    @Override
    protected TextView getEmptyTextDescriptionView() {
        return emptyTxtDescriptionView;
    }

    @Override
    protected LottieAnimationView getEmptyAnimationView() {
        return emptyStateAnimation;
    }

    @Override
    protected View getEmptyView() {
        return emptyView;
    }

    @Override
    protected CursorRecyclerViewAdapter getCursorAdapter() {
        return adapter;
    }

    @Override
    public void performLoad(@NonNull String resourceUri, boolean doRefresh) {
        // doRefresh is forwarded as the base class's forceNewLoader.
        super.performLoad(resourceUri, doRefresh);
        triggerRefresh();
    }

    @Override
    protected int getPrimaryLoaderId() {
        return LOADER_ID_DEFAULT;
    }

    @Override
    public void onItemClicked(int index) {
        // Reads the clicked row's columns by name from the adapter's cursor.
        Cursor cursor = getCursorAdapter().getItem(index);
        ResourceType resourceType = ResourceType.fromCursor(cursor);
        String resourceUri = cursor.getString(cursor.getColumnIndex("resourceURI"));
        String resourceName = cursor.getString(cursor.getColumnIndex("name"));
        String resourceEtag = cursor.getString(cursor.getColumnIndex("metaETag"));

        // Both container types open as folders; any other type counts as a file, and only files
        // read size and thumbnail URI.
        boolean isFolder = (ResourceType.CONTAINER == resourceType) || (ResourceType.ALIASCONTAINER == resourceType);
        if (isFolder) {
            getParent().openContainer(resourceUri, resourceName, resourceEtag);
        } else {
            long resourceSize = cursor.getLong(cursor.getColumnIndex("size"));
            String resourceThumbnailUri = cursor.getString(cursor.getColumnIndex("thumbnailURI"));
            getParent().fileSelected(resourceUri, resourceName, resourceThumbnailUri, resourceSize);
        }
    }
}
