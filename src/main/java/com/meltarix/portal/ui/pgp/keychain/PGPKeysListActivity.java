package com.meltarix.portal.ui.pgp.keychain;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.android.pgp.adapter.ItemClickListener;
import com.meltarix.android.pgp.adapter.KeyRingAdapter;
import com.meltarix.android.pgp.db.PGPProviderClient;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import dagger.Lazy;
import de.web.mobile.android.mail.R;
import timber.log.Timber;

/**
 * Lists the PGP key rings stored for one account (extra "account_id"): the account's own
 * (private) keys first, then the public keys of others. The share icon of the own key opens the
 * composer with the own public key prefilled.
 */
public class PGPKeysListActivity extends BaseActivity implements ItemClickListener, LoaderManager.LoaderCallbacks<Cursor> {

    static final String EXTRA_ACCOUNT_ID = "account_id";

    private static final int KEY_RING_LOADER_ID = 1;

    @Inject
    Tracker trackerHelper;

    @Inject
    ExecutorService executorService;

    @Inject
    Preferences preferences;

    @Inject
    MailComposeStarter mailComposeStarter;

    @Inject
    Lazy<Context> lazyContext;

    private long accountId = -1L;

    private KeyRingAdapter keyRingAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ComponentProvider.getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pgp_keyring_list);
        // the layout's toolbar becomes the action bar (BaseActivity.onPostCreate) with this title and its up button
        setTitle(R.string.pgp_list_keys);

        accountId = getIntent().getLongExtra(EXTRA_ACCOUNT_ID, -1L);
        if (accountId == -1L || preferences.getAccount(accountId) == null) {
            Timber.w("No account for the PGP key list");
            finish();
            return;
        }

        keyRingAdapter = new KeyRingAdapter(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(keyRingAdapter);
        ViewGroup root = findViewById(android.R.id.content);
        View content = root.getChildAt(0);
        ViewGroup container = content instanceof ViewGroup ? (ViewGroup) content : root;
        container.addView(recyclerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LoaderManager.getInstance(this).initLoader(KEY_RING_LOADER_ID, null, this);
    }

    @Override
    public String getScreenName() {
        return "pgp_keys_list";
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        return PGPProviderClient.getKeyRingLoader(lazyContext.get(), accountId);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        keyRingAdapter.changeCursor(data);
        updatePrivateKeyCount();
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        keyRingAdapter.changeCursor(null);
    }

    /**
     * The section headers depend on how many private key rings come first; they are counted off
     * the main thread.
     */
    private void updatePrivateKeyCount() {
        final Context context = lazyContext.get();
        final long currentAccountId = accountId;
        executorService.execute(() -> {
            int privateKeyCount = 0;
            try (Cursor cursor = PGPProviderClient.getPrivateKeyInfo(context, currentAccountId)) {
                if (cursor != null) {
                    privateKeyCount = cursor.getCount();
                }
            } catch (RuntimeException exception) {
                Timber.w(exception, "Could not count the private keys");
            }
            final int count = privateKeyCount;
            runOnUiThread(() -> {
                if (!isFinishing()) {
                    keyRingAdapter.setPrivateKeyCount(count);
                }
            });
        });
    }

    @Override
    public void onItemClicked(View view, int position) {
        // The list shows all key data in its rows; a row has no screen of its own.
        Timber.d("PGP key ring at position %d clicked", position);
    }

    @Override
    public void onShareOwnPublicKeyClicked() {
        startActivity(mailComposeStarter.createPublicKeyShareIntent(this, accountId));
    }
}
