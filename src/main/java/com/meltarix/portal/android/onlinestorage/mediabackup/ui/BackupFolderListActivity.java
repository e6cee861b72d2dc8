package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.mvp.Presenter;
import com.meltarix.portal.android.onlinestorage.mvp.PresenterId;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lets the user choose which device folders auto upload backs up. Changes are kept until the
 * screen is left, then stored in one go.
 */
public class BackupFolderListActivity extends AccountStateAwareActivity implements BackupFolderListView {

    private static final PresenterId PRESENTER_ID = new PresenterId(BackupFolderListActivity.class);

    @Inject
    PresenterProvider presenterProvider;

    @Inject
    Tracker tracker;

    private BackupFolderListPresenter presenter;
    private ListView listView;
    private ProgressBar progressBar;
    private final List<BackupFolder> shownFolders = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentProvider.getApplicationComponent().inject(this);
        setTitle(R.string.cloud_backup_folder_list_title);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FrameLayout root = new FrameLayout(this);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener((parent, view, position, id) ->
                presenter.onFolderChecked(shownFolders.get(position).getBucketId(),
                        listView.isItemChecked(position)));
        progressBar = new ProgressBar(this);
        root.addView(listView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER));
        setContentView(root);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                presenter.saveFolders();
            }
        });

        presenter = presenterProvider.getPresenter(this);
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.callTracker(TrackerSection.PI_AUTO_UPLOAD_SETTINGS);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            presenter.saveFolders();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        if (!isChangingConfigurations()) {
            presenterProvider.killPresenter(this);
        }
        super.onDestroy();
    }

    @Override
    public PresenterId getPresenterId() {
        return PRESENTER_ID;
    }

    @Override
    public Presenter<?> createPresenter() {
        return new BackupFolderListPresenter();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFolders(List<BackupFolder> folders) {
        progressBar.setVisibility(View.GONE);
        shownFolders.clear();
        shownFolders.addAll(folders);
        List<String> names = new ArrayList<>();
        for (BackupFolder folder : folders) {
            names.add(folder.getBucketName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < folders.size(); i++) {
            listView.setItemChecked(i, folders.get(i).isEnabled());
        }
    }

    @Override
    public void showError() {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, R.string.cloud_error_http_generic, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFoldersSaved() {
        setResult(RESULT_OK);
        finish();
    }
}
