/*
 * Lists the folders of the account chosen in the host activity so one can be picked for a widget.
 * onCreate builds the adapter and starts a cursor loader. onCreateLoader queries the folder
 * content URI for that account, skipping smart-inbox folder types and sorting by sorting_path.
 * Loaded cursors are swapped into the adapter. A tap on a row comes back through
 * onFolderButtonClicked and is forwarded to the host's OnFolderSelectedListener. The host context
 * must implement both nested interfaces, because onAttach casts it to each.
 */
package com.meltarix.portal.ui.appwidget.config;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.ui.appwidget.config.adapter.AppWidgetFolderListAdapter;

import de.web.mobile.android.mail.R;

public class AppWidgetFolderConfigFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>,
        AppWidgetFolderListAdapter.OnFolderButtonClickListener {

    public static final String TAG = AppWidgetFolderConfigFragment.class.getName();
    /**
     * This is computed once when the class loads, so initLoader and destroyLoader always refer to
     * the same loader id.
     */
    private static final int LOADER_ID = RoomMailProvider.getUniqueLoaderId();

    private OnFolderSelectedListener onFolderSelectedListener;
    private AppConfigActivityInterface appConfigActivityInterface;
    private AppWidgetFolderListAdapter adapter;

    public static AppWidgetFolderConfigFragment newInstance() {
        return new AppWidgetFolderConfigFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new AppWidgetFolderListAdapter(requireActivity(), this);
        // initLoader calls onCreateLoader right away when no loader exists yet. The fragment
        // lifecycle runs onAttach before onCreate, so appConfigActivityInterface is already set
        // when the account id is read. The null args are unused, because onCreateLoader ignores
        // them.
        LoaderManager.getInstance(this).initLoader(LOADER_ID, null, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the loader here lets onLoaderReset detach the cursor from the adapter.
        LoaderManager.getInstance(this).destroyLoader(LOADER_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.app_widget_config_folder_fragment, container, false);
        final ListView folderList = rootView.findViewById(R.id.folder_list);
        // This attaches the adapter created in onCreate. The adapter may already hold a cursor if
        // loading finished before the view was created.
        initAccountsListView(folderList);
        return rootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException if the hosting activity does not implement the
        // interface.
        onFolderSelectedListener = (OnFolderSelectedListener) context;
        appConfigActivityInterface = (AppConfigActivityInterface) context;
    }

    private void initAccountsListView(ListView accountsList) {
        accountsList.setAdapter(adapter);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        final Uri foldersUri = RoomMailProvider.getFolderUri(RoomMailProvider.getAuthority(requireContext()));
        // The smart-inbox folder types are joined with commas and placed directly into the NOT IN
        // clause. Only the account id is bound as a parameter.
        final String smartFoldersInclusion = StringUtils.join(",", FolderTypes.SMART_INBOX_FOLDERS);
        final String selection = "account_id=? AND type NOT IN (" + smartFoldersInclusion + ")";
        // The account id is read from the host each time the loader is created. A different
        // account therefore needs a new loader, not just a reload.
        final String[] selectionArgs = new String[]{
                String.valueOf(appConfigActivityInterface.getSelectedAccountId())
        };
        final String sortOrderForMoveFolderDialog = "sorting_path";
        // A null projection returns every column, which includes the remote_folder_uid and type
        // columns the adapter reads.
        return new CursorLoader(requireContext(), foldersUri, null, selection, selectionArgs, sortOrderForMoveFolderDialog);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Passing null makes the adapter drop its reference to the cursor the loader is releasing.
        adapter.swapCursor(null);
    }

    @Override
    public void onFolderButtonClicked(String remoteFolderUid, int folderType) {
        // The fragment only relays the click. What happens next is decided by the hosting
        // activity.
        onFolderSelectedListener.onFolderSelected(remoteFolderUid, folderType);
    }

    public interface OnFolderSelectedListener {
        void onFolderSelected(String remoteFolderUid, int folderType);
    }

    public interface AppConfigActivityInterface {
        long getSelectedAccountId();
    }
}
