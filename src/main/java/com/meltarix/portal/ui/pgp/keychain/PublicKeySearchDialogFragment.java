/*
 * Lets the user type an email address, fetches that address's public key from a directory service
 * off the UI thread, and offers it for import. newInstance hands over the account id and
 * KeyManager. onCreateDialog rebuilds both from the arguments when the fragment was recreated
 * without them. The OK button's onClick starts SearchKeyTask. The task streams the key into a
 * temporary file in the background. On the UI thread it then shows an error toast or checks the
 * parsed key rings, opens PublicKeyImportDialogFragment for a single public ring, deletes the
 * file, hides the progress bar and dismisses this dialog.
 */
package com.meltarix.portal.ui.pgp.keychain;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.android.pgp.controller.key.KeyManager;
import com.meltarix.android.pgp.openpgp.PGPKeyRingCollectionWrapper;
import com.meltarix.android.pgp.openpgp.PGPKeyRingWrapper;
import com.meltarix.android.pgp.trinity.TrinityPGPPublicDirectoryServiceController;
import com.meltarix.android.pgp.view.dialogs.PublicKeyImportDialogFragment;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.dialog.AbstractDialogFragment;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.ui.BaseActivity;

import de.web.mobile.android.mail.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

/**
 * Dialog for search and import a public key from the Trinity Public PGP Key directory.
 */
public class PublicKeySearchDialogFragment extends AbstractDialogFragment implements DialogInterface.OnClickListener {

    public static final String TAG = "PublicKeySearchDialogFragment";
    /**
     * Prefix passed to File.createTempFile, which requires at least three characters. The suffix
     * passed with it is null, so the file name ends in .tmp.
     */
    private static final String TMP_PUBLIC_KEY_FILE = "importedPublicKey";
    private static final String ARG_ACCOUNT_ID = "account_id";

    /**
     * Set directly by newInstance. After the system recreates the fragment, accountId and
     * keyManager hold default values (0 and null) until onCreateDialog restores them from the
     * arguments.
     */
    private long accountId;

    private KeyManager keyManager;

    /**
     * Both are bound in onCreateDialog and then read in onClick and by the task, so they must not
     * be used before the dialog view exists.
     */
    private EditText editText;
    private ProgressBar progressBar;

    /** New instance of dialog. */
    public static PublicKeySearchDialogFragment newInstance(long accountId, KeyManager keyManager) {
        PublicKeySearchDialogFragment result = new PublicKeySearchDialogFragment();

        result.accountId = accountId;
        result.keyManager = keyManager;
        // The retained fields are lost when the system restores the fragment (e.g. after the
        // process was ended in the background); the account id in the arguments is not.
        Bundle args = new Bundle();
        args.putLong(ARG_ACCOUNT_ID, accountId);
        result.setArguments(args);

        return result;
    }

    @Inject
    Preferences preferences;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    public PublicKeySearchDialogFragment() {
        // Injecting in the constructor fills preferences and mailCommunicatorProvider for every
        // instance before any lifecycle callback reads them. This includes an instance the system
        // recreates through this no-argument constructor.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null keyManager marks a recreated fragment. In that case both the id and the
        // KeyManager are rebuilt from the bundle that newInstance wrote.
        if (keyManager == null) {
            accountId = requireArguments().getLong(ARG_ACCOUNT_ID);
            keyManager = KeyManager.fromAccountId(accountId);
        }
        FragmentActivity activity = getActivity();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);

        // Inflated with no parent because the dialog builder attaches the view itself.
        View view = activity.getLayoutInflater().inflate(R.layout.pgp_key_search, null);
        editText = view.findViewById(R.id.key_search_edittext);
        progressBar = view.findViewById(R.id.key_search_progressbar);

        // The positive button calls this fragment's onClick. The negative button has no listener,
        // so it only closes the dialog.
        builder.setView(view)
                .setTitle("Search for key in the public directory")
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, null);

        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        final FragmentActivity activity = getActivity();
        // getActivity() returns null once the fragment is detached. Returning here starts no
        // search and leaves the progress bar hidden.
        if (null == activity) {
            Timber.w("Activity is null. Probably activity which opened dialog is already terminated");
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        // The text is sent exactly as typed; an empty field still starts a search.
        String email = editText.getText().toString();

        Account account = preferences.getAccount(accountId);

        // The task receives these references at click time and keeps using them, even if the
        // fragment's own fields change afterwards.
        new SearchKeyTask(account, activity, email, keyManager, progressBar).execute();
    }

    /**
     * An inner rather than static class, because it reads the fragment's mailCommunicatorProvider,
     * accountId and dialog. doInBackground runs off the UI thread; onPostExecute runs on the UI
     * thread after it returns.
     */
    private class SearchKeyTask extends AsyncTask<Void, Void, File> {

        Account account;
        FragmentActivity activity;
        String email;
        KeyManager keyManager;
        ProgressBar progressBar;
        /**
         * Set only by doInBackground when the lookup or the file copy fails. onPostExecute reads
         * it to choose between the error toast and the import path.
         */
        Exception exception;

        SearchKeyTask(Account account, FragmentActivity activity, String email,
                KeyManager keyManager, ProgressBar progressBar) {
            this.account = account;
            this.activity = activity;
            this.email = email;
            this.keyManager = keyManager;
            this.progressBar = progressBar;
        }

        /**
         * Override this method to perform a computation on a background thread. The
         * specified parameters are the parameters passed to {@link #execute}
         * by the caller of this task.
         * <p>
         * This method can call {@link #publishProgress} to publish updates
         * on the UI thread.
         *
         * @param voids The parameters of the task.
         * @return A result, defined by the subclass of this task.
         */
        @Nullable
        @Override
        protected File doInBackground(Void... voids) {
            InputStream is = null;
            File pubKeyFile = null;
            try {
                TrinityPGPPublicDirectoryServiceController trinityPGPPublicDirectoryServiceController
                        = new TrinityPGPPublicDirectoryServiceController(
                        activity,
                        mailCommunicatorProvider.getPgpDirectoryNetworkCommunicator(account.toAccountId()));
                is = trinityPGPPublicDirectoryServiceController
                        .getPublicKeyFromPublicDirectoryByEmail(email,
                                keyManager.getAccountId()).second;
                // Copying to a temporary file lets the network stream be closed in the finally
                // block, while the key itself is parsed later on the UI thread.
                pubKeyFile = saveStreamToTmpFile(is);
                return pubKeyFile;
            } catch (IOException | RequestException | AccountUnavailableException e) {
                exception = e;
                return null;
            } finally {
                Io.closeQuietly(is);
            }
        }

        @Override
        protected void onPostExecute(File file) {
            // An error takes priority over the result. In that case the file is null, so the
            // import path must not run.
            if (null != exception) {
                String message = exception.getMessage();
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG)
                        .show();
            } else {
                showKeyImportDialog(file);
            }
            // Runs on both paths, after the toast or after the import checks.
            progressBar.setVisibility(View.INVISIBLE);

            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        private void showKeyImportDialog(File pubKeyFile) {
            // The host activity must be a BaseActivity, or this cast throws. The snackbar view may
            // be null; the checks below then still return, but show no message.
            View viewForSnackbar = ((BaseActivity) activity).getViewForSnackbar();
            try {
                try (InputStream is = new FileInputStream(pubKeyFile)) {

                    List<PGPKeyRingWrapper> keyRings = PGPKeyRingCollectionWrapper.read(is).getKeyRings();
                    if (keyRings.isEmpty() && (null != viewForSnackbar)) {
                        ColoredSnackbar.make(viewForSnackbar, R.string.pgp_public_key_import_failed,
                                Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Accepts exactly one key ring whose master key type is the string "public".
                    // For example, a file holding two rings, or one secret ring, shows the
                    // only-one-key message. An empty list with no snackbar view also ends here,
                    // because its size is 0.
                    if (keyRings.size() != 1 || !"public".equals(keyRings.get(0).getMasterKey().getType())) {
                        if (null != viewForSnackbar) {
                            ColoredSnackbar.make(viewForSnackbar, R.string.pgp_key_import_only_one_key,
                                    Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    // Uses the fragment's accountId field, which onCreateDialog restored if
                    // needed, rather than the task's account.
                    PublicKeyImportDialogFragment.newInstance(accountId, keyRings.get(0)).show(activity.getSupportFragmentManager(),
                            "PublicKeyImportDialogFragment");

                }
            } catch (IOException e) {
                if (null != viewForSnackbar) {
                    ColoredSnackbar.make(viewForSnackbar, R.string.pgp_public_key_read_failed,
                            Toast.LENGTH_SHORT).show();
                }
                Timber.i(e, "Error while trying to read public key");
            } finally {
                // Every path, the early returns included, tries to delete the temporary key file.
                // A failed delete is only logged.
                boolean success = pubKeyFile.delete();
                Timber.v("delete file %s", success);
            }
        }

        private File saveStreamToTmpFile(InputStream inputStream) throws IOException {
            FileOutputStream out = null;
            File result;
            try {
                // The file is created in the platform's default temporary directory.
                result = File.createTempFile(TMP_PUBLIC_KEY_FILE, null);
                out = new FileOutputStream(result);
                IOUtils.copy(inputStream, out);
            } finally {
                // The output stream is closed even when the copy fails. The IOException then
                // reaches doInBackground, which records it.
                Io.closeQuietly(out);
            }
            return result;
        }
    }
}
