/*
 * Runs the PGP setup flow for one account, whose id comes from the starting intent. On each resume
 * it checks whether the account allows PGP; if not, it shows PGPSetupInfoFragment, whose login
 * check calls back into onLoginSuccessfull or onLoginFailed to pick the next fragment. The
 * code-entry fragment calls onStartDownLoad with a recovery key. A runnable on the injected
 * executor then adds a headless download fragment and a progress dialog on the UI thread. The
 * download callbacks either save the PGP flags and finish with RESULT_OK, or show a snackbar.
 * currentFragmentTag is the shared step state, and it is kept across recreation through the saved
 * instance state.
 */
package com.meltarix.portal.ui.pgp.setup;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.types.AccountTypes;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.util.ProgressDialog;

import de.web.mobile.android.mail.R;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class PGPSetupActivity extends BaseActivity implements PGPEnterCodeFragment.PGPEnterCodeFragmentCallback,
        PGPKeyDownloadHeadlessFragment.PGPKeyDownloadListener, PGPSetupInfoFragment.PgpCheckLoginCallback {

    /**
     * Intent extra key for the account id, also reused as the argument key by PGPSetupInfoFragment
     * and its login dialog.
     */
    public static final String ACCOUNTID_KEY = "accountIDKey";

    /**
     * Key for storing fragment tag with instance state.
     */
    public static final String CURRENT_FRAGMENT_TAG_KEY = "CurrentFragmentTag";

    @Inject
    ExecutorService executorService;

    @Inject
    Preferences preferences;

    /**
     * Tag that onResume looks up or creates; saved in onSaveInstanceState and restored in onCreate
     * so a recreated activity returns to the same step. Starts at the code-entry step.
     */
    private String currentFragmentTag = "PGPEnterCodeFragment";

    /**
     * Stays ACCOUNT_ID_INVALID when the intent has no extras; onStartDownLoad then does nothing.
     */
    private long accountId = AccountTypes.ACCOUNT_ID_INVALID;

    /**
     * Null until showProgressDialog first runs; each show overwrites it, and success, error and
     * onPause dismiss whatever it holds.
     */
    private ProgressDialog progressDialog;

    private CoordinatorLayout coordinatorLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays while
        // the recovery key screens are shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_withfragmentcontainer);
        // Injection must finish before onResume reads preferences and before onStartDownLoad uses
        // the executor.
        ComponentProvider
                .getApplicationComponent()
                .inject(this);

        coordinatorLayout = findViewById(R.id.withfragmentcontainer_coordinator);

        if (getIntent() != null && getIntent().getExtras() != null) {
            accountId = getIntent().getExtras().getLong(ACCOUNTID_KEY, AccountTypes.ACCOUNT_ID_INVALID);
        }

        // A missing or empty saved tag keeps the default code-entry tag.
        if (savedInstanceState != null) {
            String fragmentTag = savedInstanceState.getString(CURRENT_FRAGMENT_TAG_KEY);
            if (!TextUtils.isEmpty(fragmentTag)) {
                currentFragmentTag = fragmentTag;
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setTitle(R.string.pgp_setup_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: if isPgpPossible is false, the info fragment replaces the container with
        // checkPgpState true, which starts the login check; fragment is then non-null, so the
        // second block is skipped.
        FragmentManager fragmentManager = getFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(currentFragmentTag);
        if (!preferences.getAccount(accountId).isPgpPossible()) {
            fragment = PGPSetupInfoFragment.newInstance(accountId, true);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment, PGPSetupInfoFragment.TAG);
            fragmentTransaction.commit();
        }

        // Reached only when PGP is possible and no fragment with the current tag is attached; only
        // the code-entry tag gets a fresh instance here.
        if (fragment == null) {
            if ("PGPEnterCodeFragment".equals(currentFragmentTag)) {
                fragment = new PGPEnterCodeFragment();
            }
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment, currentFragmentTag);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        outState.putString(CURRENT_FRAGMENT_TAG_KEY, currentFragmentTag);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up button closes the activity without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStartDownLoad(final String recoveryKey) {
        if (accountId != AccountTypes.ACCOUNT_ID_INVALID) {
            FragmentManager fragmentManager = getFragmentManager();
            PGPKeyDownloadHeadlessFragment prevFragment =
                    (PGPKeyDownloadHeadlessFragment) fragmentManager.findFragmentByTag("PGPKeyDownloadHeadlessFragment");

            // A headless fragment already under this tag means a download is under way, so a
            // second one is not started.
            if (prevFragment == null) {
                executorService.execute(new DownloadPerformerRunnable(fragmentManager, recoveryKey));
            }
        }
    }

    @Override
    public long getAccountId() {
        return accountId;
    }

    @Override
    public void onAsyncTaskRunning() {
        showProgressDialog();
    }

    private void showProgressDialog() {
        progressDialog = ProgressDialog.show(this,
                getString(R.string.pgp_setup_inprogress_headline),
                getString(R.string.pgp_setup_inprogress_text), true, false);
    }

    @Override
    public void onSuccessfullyDownloaded(boolean isSyncKeyEnabled) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Stores the sync choice from the download and turns PGP on for the account before
        // reporting RESULT_OK and closing.
        Account account = preferences.getAccount(accountId);
        account.setPgpSyncEnabled(isSyncKeyEnabled);
        account.setPgpEnabled(true);
        account.save(preferences, false);

        // trackerHelper is a BaseActivity field filled by the members injector.
        trackerHelper.callTracker(getAccountId(), MailTrackerSections.PGP_ACTIVATION_FINISHED);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onError(int messageStringResource) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // On failure the activity stays on its current fragment and shows the given string
        // resource as a long snackbar.
        if (coordinatorLayout != null) {
            ColoredSnackbar.make(coordinatorLayout, messageStringResource, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A dialog dismissed here is not shown again by onResume.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onLoginSuccessfull(boolean isPgpPossible) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (isPgpPossible) {
            currentFragmentTag = "PGPEnterCodeFragment";
            fragmentTransaction.replace(R.id.fragment_container, new PGPEnterCodeFragment(), currentFragmentTag);
            // commitAllowingStateLoss lets the replace go through even after onSaveInstanceState,
            // since this result arrives asynchronously.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            // checkPgpState false, so this info fragment does not start another login check.
            fragmentTransaction.replace(R.id.fragment_container,
                    PGPSetupInfoFragment.newInstance(accountId, false), PGPSetupInfoFragment.TAG);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onLoginFailed() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Same info screen as when PGP is not possible, followed by an error snackbar.
        fragmentTransaction.replace(R.id.fragment_container,
                PGPSetupInfoFragment.newInstance(accountId, false), PGPSetupInfoFragment.TAG);
        fragmentTransaction.commitAllowingStateLoss();

        if (coordinatorLayout != null) {
            ColoredSnackbar.make(coordinatorLayout, R.string.pgp_setup_info_error, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public View getViewForSnackbar() {
        return coordinatorLayout;
    }

    /**
     * Runs on the executor; the fragment transaction and the dialog are both posted to the UI
     * thread.
     */
    private class DownloadPerformerRunnable implements Runnable {

        private final FragmentManager fragmentManager;

        private final String recoveryKey;

        DownloadPerformerRunnable(FragmentManager fragmentManager, String recoveryKey) {
            this.fragmentManager = fragmentManager;
            this.recoveryKey = recoveryKey;
        }

        @Override
        public void run() {
            // The account lookup and fragment construction run on the executor thread; only the
            // fragment add and the dialog are posted to the UI thread.
            Account account = preferences.getAccount(accountId);

            PGPKeyDownloadHeadlessFragment pgpKeyDownloadHeadlessFragment = PGPKeyDownloadHeadlessFragment
                    .newInstance(recoveryKey, accountId, account.getEmail());
            // Runnables posted to the UI thread run in order, so the headless fragment is added
            // before the progress dialog appears.
            runOnUiThread(() -> fragmentManager
                    .beginTransaction()
                    .add(pgpKeyDownloadHeadlessFragment, "PGPKeyDownloadHeadlessFragment")
                    .commitAllowingStateLoss());

            runOnUiThread(PGPSetupActivity.this::showProgressDialog);
        }
    }

    @Override
    public String getScreenName() {
        return "pgp_setup";
    }
}
