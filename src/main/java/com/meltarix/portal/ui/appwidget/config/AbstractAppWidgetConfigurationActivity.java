/*
 * Runs the widget setup screen: the user picks an account, then a folder, and the choice is stored
 * and the widget id is handed back to the host. onPostCreate picks the first step and skips the
 * account list when only one account exists. The two fragments report back through
 * onAccountSelected and onFolderSelected. A folder choice first turns on sync for that folder in
 * the background, then starts a refresh and completes setup on the main thread. Subclasses decide
 * how the configuration is built, how the widget is redrawn and which tracking section is
 * reported.
 */
package com.meltarix.portal.ui.appwidget.config;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.android.mail.types.AccountTypes;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.entity.EntityConverterHelper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.login.LoginIntentHandler;

import dagger.Lazy;

import de.web.mobile.android.mail.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class AbstractAppWidgetConfigurationActivity extends BaseActivity implements
    AppWidgetAccountConfigFragment.OnAccountSelectedListener,
    AppWidgetFolderConfigFragment.OnFolderSelectedListener,
    AppWidgetFolderConfigFragment.AppConfigActivityInterface {

    /**
     * Bundle keys used by onSaveInstanceState and read back in onCreate, so a recreated activity
     * keeps its selection.
     */
    public static final String ACCOUNT_ID_KEY = "account_id";
    public static final String FOLDER_ID_KEY = "folder_id";
    public static final String FOLDER_TYPE_KEY = "folder_type";
    public static final String APP_WIDGET_ID_KEY = "appWidget_id";

    protected int appWidgetId;
    /**
     * 0 means no account chosen yet, which makes onPostCreate show the account list; the folder
     * fields keep their defaults until a folder choice succeeds.
     */
    protected long selectedAccountId = 0L;
    protected String selectedFolderId = "";
    protected long selectedFolderType = 0L;

    @Inject FolderManagementRepo folderManagementRepo;
    @Inject Lazy<FolderRepository> folderRepositoryLazy;
    @Inject Lazy<MailRefresherProvider> mailRefresherProvider;
    /**
     * Holds the sync-state subscription from onFolderSelected so onDestroy can dispose it.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any injected field is used; onPostCreate and the selection callbacks
        // rely on it.
        ComponentProvider.getApplicationComponent().inject(this);

        setContentView(R.layout.app_widget_config_activity);

        final Bundle extras = getIntent().getExtras();
        // Without extras appWidgetId keeps its default of 0; extras lacking the key give
        // INVALID_APPWIDGET_ID.
        if (extras != null) {
            appWidgetId= extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // Restored values override those from the intent, including the widget id.
        if(savedInstanceState != null) {
            selectedAccountId = savedInstanceState.getLong(ACCOUNT_ID_KEY);
            selectedFolderId = savedInstanceState.getString(FOLDER_ID_KEY);
            selectedFolderType = savedInstanceState.getLong(FOLDER_TYPE_KEY);
            appWidgetId = savedInstanceState.getInt(APP_WIDGET_ID_KEY);
        }

        final View abortButton = findViewById(R.id.abortButton);
        // Aborting goes through the back-press dispatcher, so no RESULT_OK is set and the
        // activity's default cancelled result applies.
        abortButton.setOnClickListener(v -> abortWidgetSetup());
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        final Collection<Account> availableAccounts = ComponentProvider.getApplicationComponent().getPreferences()
                .getAvailableAccounts();

        // With no accounts the user is sent to login and this screen closes without a result.
        if (availableAccounts.isEmpty()) {
            startActivity(LoginIntentHandler.getIntent(this));
            finish();
        } else {
            // The loop just reads the only element of the collection; with two or more accounts
            // the id comes from saved state or stays 0.
            if (availableAccounts.size() == 1) {
                for (final Account account : availableAccounts) {
                    selectedAccountId = account.getId();
                }
            }

            // For example, a restored id of 12 goes straight to folder selection, while 0 with
            // several accounts shows the account list.
            if (selectedAccountId == 0L) {
                startAccountSelection();
            } else {
                startFolderSelection();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {

        outState.putLong(ACCOUNT_ID_KEY,selectedAccountId);
        outState.putString(FOLDER_ID_KEY,selectedFolderId);
        outState.putLong(FOLDER_TYPE_KEY,selectedFolderType);
        outState.putInt(APP_WIDGET_ID_KEY, appWidgetId);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        final ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    void setToolbarTitle(final String title) {
        final ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setTitle(title);
        }
    }

    @Override
    public long getSelectedAccountId() {
        return selectedAccountId;
    }

    private void startAccountSelection() {
        setToolbarTitle(getResources().getString(R.string.app_widget_select_account));
        // replace swaps out whichever step fragment is showing, so the container holds one step at
        // a time.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, AppWidgetAccountConfigFragment.newInstance(), AppWidgetAccountConfigFragment.TAG)
                .commit();
    }

    private void startFolderSelection() {
        setToolbarTitle(getResources().getString(R.string.choose_folder_title));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, AppWidgetFolderConfigFragment.newInstance(), AppWidgetFolderConfigFragment.TAG)
                .commit();
    }

    private void finishConfiguration() {
        // The configuration is saved before the subclass updates the widget and before tracking;
        // the OK result is set last, just before finishing.
        saveAppWidgetConfiguration();
        updateAppWidget();
        trackerHelper.callTracker(selectedAccountId, getAppWidgetTrackerSectionAdded());

        finishActivity();
    }

    protected abstract void updateAppWidget();

    protected abstract AppWidgetConfiguration buildAppWidgetConfiguration(int appWidgetId,
        int accountId, String selectedFolderId, int selectedFolderType);

    protected abstract TrackerSection getAppWidgetTrackerSectionAdded();

    private void saveAppWidgetConfiguration() {
        new AppWidgetController().saveConfig(
            buildAppWidgetConfiguration(appWidgetId, (int)selectedAccountId,
                selectedFolderId, (int)selectedFolderType));
    }

    private void finishActivity() {
        // The widget host expects RESULT_OK together with EXTRA_APPWIDGET_ID to keep the new
        // widget.
        final Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }

    private void abortWidgetSetup() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onAccountSelected(final long selectedAccountId) {
        Timber.d("onAccountSelected: %s", selectedAccountId);
        this.selectedAccountId = selectedAccountId;
        // The unified account has no folder step, so setup completes at once with the folder
        // values currently held, an empty id and type 0 by default.
        if (selectedAccountId == AccountTypes.UNIFIED_ACCOUNT_ID) {
            finishConfiguration();
        } else {
            startFolderSelection();
        }
    }

    private long getFolderId(final String remoteFolderUid, final int folderType) {
        Cursor cursor;
        // Virtual folders are found by account and folder type, other folders by remote folder uid
        // and account.
        if (FolderTypes.isVirtualFolderType(folderType)) {
            cursor = getApplicationContext().getContentResolver().query(
                    RoomMailProvider.getFolderUri(getApplicationContext()),
                    null,
                    "account_id=? AND type=?",
                    new String[]{String.valueOf(selectedAccountId), String.valueOf(folderType)},
                    null);
        } else {
            cursor = getApplicationContext().getContentResolver().query(
                    RoomMailProvider.getFolderUri(getApplicationContext()),
                    null,
                    "remote_folder_uid=? AND account_id=?",
                    new String[]{remoteFolderUid, String.valueOf(selectedAccountId)},
                    null);
        }
        try {
            // Only the first matching row is used; a null cursor or no row gives
            // FOLDER_ID_INVALID, and the finally block closes the cursor on every path.
            if (cursor != null && cursor.moveToFirst()) {
                return EntityConverterHelper.readLong(cursor, "_id");
            }

            return FolderTypes.FOLDER_ID_INVALID;
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    @Override
    public void onFolderSelected(final String remoteFolderUid, final int selectedFolderType) {

        final Folder.ImapFolder imapFolder = new Folder.ImapFolder(getFolderId(remoteFolderUid, selectedFolderType));
        Timber.d("onFolderSelected: %s", remoteFolderUid);

        // Enabling sync runs on the io scheduler, and the callback runs on the main thread because
        // it changes activity state and finishes the activity.
        compositeDisposable.add(folderManagementRepo.updateFolderSyncStateCompletable(
            imapFolder.getFolderId(), true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(() -> {
                // The selection is recorded only after sync was enabled, so on failure the
                // previous values remain and the screen stays open.
                AbstractAppWidgetConfigurationActivity.this.selectedFolderId = remoteFolderUid;
                AbstractAppWidgetConfigurationActivity.this.selectedFolderType = selectedFolderType;

                final boolean refreshStarted = mailRefresherProvider.get().getRefresher(
                        selectedAccountId,
                        imapFolder,
                        7,
                        false,
                        true).refresh();
                // The folder is flagged as refreshing only when a refresh actually started.
                if (refreshStarted) {
                    folderRepositoryLazy.get().updateFolderIsRefreshing(imapFolder, true);
                }

                finishConfiguration();
            }, throwable -> Timber.e(throwable, "Updating folder sync state failed")));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops a pending sync-state callback so it cannot finish an already destroyed
        // activity.
        compositeDisposable.dispose();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }
}
