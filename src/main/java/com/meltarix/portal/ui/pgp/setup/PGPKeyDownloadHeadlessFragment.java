/*
 * Downloads and recovers the private key for one account in the background, inside a fragment that
 * has no view and is kept across activity recreation. newInstance packs the recovery key, account
 * id and email into the arguments, and onCreate starts the task from them once. When the task
 * ends, it records the outcome in fields, reports it to the listener if an activity is attached,
 * and removes the fragment. An activity that attaches later gets the stored outcome replayed from
 * onAttach.
 */
package com.meltarix.portal.ui.pgp.setup;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.meltarix.android.pgp.controller.key.KeyManager;
import com.meltarix.android.pgp.controller.key.KeySync;
import com.meltarix.android.pgp.model.PrivateKeyRecoveryResult;
import com.meltarix.android.pgp.trinity.TrinityPGPServiceController;
import com.meltarix.android.pgp.trinity.rest.PgpServiceCommunicator;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.modulecommunicators.PgpServiceNetworkCommunicator;

import de.web.mobile.android.mail.R;

import java.io.File;

import timber.log.Timber;

public class PGPKeyDownloadHeadlessFragment extends Fragment {
    public final static String TAG = PGPKeyDownloadHeadlessFragment.class.getSimpleName();

    private final static String RECOVERY_KEY = "RecoveryKey";
    private final static String ACCOUNT_ID = "accountId";
    private static final String KEY_SYNC_STORAGE = "keysyncstorage";
    private static final String EMAIL_KEY = "email";

    private PGPKeyDownloadListener listener;
    private DownloadKeyTask task;
    private String email;
    /**
     * Outcome fields set only in onPostExecute and replayed by onAttach; finishResult and
     * keySyncEnabled mean nothing until wasFinished is true.
     */
    private boolean wasFinished = false;
    private boolean finishResult = false;
    private boolean keySyncEnabled = false;
    private long accountId;

    public static PGPKeyDownloadHeadlessFragment newInstance(final String recoveryKey, final long accountId, final String email) {
        final PGPKeyDownloadHeadlessFragment fragment = new PGPKeyDownloadHeadlessFragment();
        final Bundle args = new Bundle();
        args.putString(RECOVERY_KEY, recoveryKey);
        args.putLong(ACCOUNT_ID, accountId);
        args.putString(EMAIL_KEY, email);
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retained, so onCreate runs once per download and the task outlives activity recreation
        // instead of starting again.
        setRetainInstance(true);

        Bundle args = getArguments();
        // Without arguments no task is created, and no callback ever fires.
        if (args != null) {
            accountId = args.getLong(ACCOUNT_ID);
            email = args.getString(EMAIL_KEY);
            task = new DownloadKeyTask();
            task.execute(args.getString(RECOVERY_KEY));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (PGPKeyDownloadListener) activity;
        // A newly attached activity learns that the download is still running, for example after a
        // rotation mid-download.
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING && listener != null) {
            listener.onAsyncTaskRunning();
        }
        // The replay only tells success from failure; any failure, including network and
        // decryption errors, is replayed as the generic download failure message.
        if (listener != null && wasFinished) {
            if (finishResult) {
                listener.onSuccessfullyDownloaded(keySyncEnabled);
            } else {
                listener.onError(R.string.pgp_error_msg_std_fail_download);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the task does not call a detached activity; a result that arrives meanwhile
        // is kept in the outcome fields.
        listener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs when the retained fragment is really destroyed, not on rotation. A cancelled
        // AsyncTask calls onCancelled instead of onPostExecute, so no outcome is recorded.
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
        }
    }

    private class DownloadKeyTask extends AsyncTask<String, Void, PrivateKeyRecoveryResult> {
        /**
         * Set only when doInBackground throws; onPostExecute uses it to tell network failures
         * apart from other null results.
         */
        private Exception exception;

        protected PrivateKeyRecoveryResult doInBackground(String... args) {
            String activationCode = args[0];
            try {
                // An unknown account id leads to a null return with no exception, which
                // onPostExecute reports as a download failure.
                Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(accountId);
                if (account != null) {
                    final PgpServiceNetworkCommunicator pgpServiceNetworkCommunicator = ComponentProvider.getApplicationComponent().getMailCommunicatorProvider()
                        .getPgpServiceNetworkCommunicator(account.toAccountId());
                    TrinityPGPServiceController pgpServiceController = new TrinityPGPServiceController(getActivity(), pgpServiceNetworkCommunicator);
                    KeyManager keyManager = KeyManager.fromAccountId(accountId);
                    PrivateKeyRecoveryResult privateKeyRecoveryResult = pgpServiceController.downloadAndRecoverKey(activationCode, keyManager);
                    // A null result is treated as code -1, which skips key sync.
                    int resultCode = privateKeyRecoveryResult != null ? privateKeyRecoveryResult.getResultCode() : -1;

                    // 1: key recovered
                    if (resultCode == 1) {
                        // Key sync needs the password carried in the recovery result and the email
                        // taken from the arguments.
                        performKeySync(keyManager, privateKeyRecoveryResult, pgpServiceNetworkCommunicator);
                    }
                    return privateKeyRecoveryResult;
                }
            } catch (Exception e) {
                // Any exception, not only network ones, is kept and later shown as a network
                // error.
                Timber.w(e, "RetrofitIOException");
                exception = e;
            }
            return null;
        }

        private void performKeySync(final KeyManager keyManager, final PrivateKeyRecoveryResult privateKeyRecoveryResult, final PgpServiceCommunicator pgpNetworkCommunicator) {

            // Key sync data goes into a private app directory named by KEY_SYNC_STORAGE.
            final File keySyncDirectory = getActivity().getDir(KEY_SYNC_STORAGE, Context.MODE_PRIVATE);
            try {
                final KeySync keySync = new KeySync();
                keySync.performSync(getActivity(), pgpNetworkCommunicator, keyManager, accountId, privateKeyRecoveryResult.getPassword(), email, keySyncDirectory);
            } catch (Exception e) {
                // Sync failures are logged and swallowed, so a recovered key is still reported as
                // success.
                Timber.e(e, "Downsync of public keys, did not work");
            }
        }

        protected void onPostExecute(PrivateKeyRecoveryResult result) {
            wasFinished = true;
            // Example: an exception gives a null result with exception set, so the network error
            // message is shown; an unknown account gives null without an exception and falls
            // through to the download failure below.
            if (result == null && exception != null && listener != null) {
                listener.onError(R.string.pgp_error_msg_std_fail_network_error);
            } else {
                int resultCode = result != null ? result.getResultCode() : -1;

                if (resultCode == 1) {
                    finishResult = true;
                    // The key sync flag comes from the result; it is stored for replay and passed
                    // to the listener.
                    keySyncEnabled = result.isPgpKeySyncEnabled();
                    if (listener != null) {
                        listener.onSuccessfullyDownloaded(keySyncEnabled);
                    }
                } else {
                    finishResult = false;
                    if (listener != null) {
                        // 4: decrypting the key failed
                        if (resultCode == 4) {
                            listener.onError(R.string.pgp_error_msg_std_fail_decrypting);
                        } else {
                            listener.onError(R.string.pgp_error_msg_std_fail_download);
                        }
                    }
                }
            }
            // The fragment removes itself once finished; getFragmentManager is null when detached,
            // in which case it stays so onAttach can replay the outcome.
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(PGPKeyDownloadHeadlessFragment.this);
                // Allowing state loss lets the removal go through even after the activity has
                // saved its state, where a plain commit would throw.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    interface PGPKeyDownloadListener {
        /**
         * Every call in this class passes a string resource id here.
         */
        void onError(int resultCode);

        void onSuccessfullyDownloaded(boolean keySyncEnabled);

        void onAsyncTaskRunning();
    }
}
