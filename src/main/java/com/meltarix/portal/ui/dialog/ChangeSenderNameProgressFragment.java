package com.meltarix.portal.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment;

import de.web.mobile.android.mail.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Dialog displaying progress while the sender name of an account is changed.
 *
 * Note: The arguments need to be set before the dialog is started via
 * {@link ChangeSenderNameProgressFragment#newInstance(Account, String)}.
 */
public class ChangeSenderNameProgressFragment extends DialogFragment {
    public static final String TAG = "ChangeSender";

    protected static final String ARGUMENTS_EXTRA_ACCOUNT_UID = "sourceUri";
    protected static final String ARGUMENTS_EXTRA_NEWNAME = "newName";

    private Disposable disposable;

    @Inject
    CommandFactory commandFactory;

    @Inject
    Preferences preferences;

    /**
     * Creates the new instance of this fragment including the arguments needed for
     * running the ChangeSenderName command.
     * @param account The account for the changing name.
     * @param newName New sender name.
     * @return new fragment
     */
    public static ChangeSenderNameProgressFragment newInstance(Account account, String newName) {
        final ChangeSenderNameProgressFragment fragment = new ChangeSenderNameProgressFragment();

        final Bundle args = new Bundle();
        args.putString(ARGUMENTS_EXTRA_ACCOUNT_UID, account.getUuid());
        args.putString(ARGUMENTS_EXTRA_NEWNAME, newName);
        fragment.setArguments(args);
        // Retained so the running command and its subscription outlive configuration changes
        // instead of starting again.
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * Retrieves the options set using newInstance() and starts a ChangeSenderName command with the
     * given arguments.
     *
     * @param savedInstanceState map with saved status
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentProvider.getApplicationComponent().inject(this);
        // The command starts in onCreate, so with instance retention it runs once per fragment,
        // not once per rotation.
        startChangeNameCommand(getArguments().getString(ARGUMENTS_EXTRA_ACCOUNT_UID), getArguments().getString(ARGUMENTS_EXTRA_NEWNAME));
    }

    /**
     * A missing account only logs an error; no command starts and the dialog stays open until the
     * user or the system closes it.
     */
    protected void startChangeNameCommand(String accountUid, final String newName) {
        Account account = preferences.getAccount(accountUid);
        if(account != null) {
            // The command runs on the io scheduler; its result is handled on the main thread,
            // where the toast and the dismissal must run.
            disposable = commandFactory.createChangeIdentitiesCommand(account, newName)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(success -> {
                        final Context context = requireContext().getApplicationContext();
                        // UI work is skipped when the fragment is no longer attached, because
                        // toasts and dismissal need a live fragment manager.
                        if (context != null && getFragmentManager() != null && isAdded()) {
                            if (success) {
                                Toast.makeText(context, R.string.account_settings_sent_name_change_successful, Toast.LENGTH_LONG).show();
                                if (getParentFragment() instanceof AccountSettingsFragment) {
                                    ((AccountSettingsFragment) getParentFragment()).initUserNamePreference();
                                }
                            } else {
                                Toast.makeText(context, R.string.account_settings_sent_name_change_failed, Toast.LENGTH_LONG).show();
                            }
                            // State-loss dismissal, because the result can arrive after the host
                            // has saved its state.
                            dismissAllowingStateLoss();
                        }
                        // The local account name is updated and saved on a successful result,
                        // even when the fragment is detached.
                        if (success) {
                            account.setName(newName);
                            account.save(ComponentProvider.getApplicationComponent().getPreferences());
                        }

                    }, error -> Timber.e(error, "Error when changing name"));
        } else {
            Timber.e("Trying to change Sender name of an account which doesn't exist.");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Destroying drops the subscription, so a result that arrives after onDestroy is never
        // handled and the name is not saved locally.
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.progressbar_with_text_right, null);
        builder.setView(view);
        builder.setTitle(R.string.account_settings_sent_name_progress_title);
        final TextView messageView = view.findViewById(R.id.txtMessage);
        messageView.setText(R.string.account_settings_sent_name_progress_text);
        final Dialog dialog = builder.create();
        // Outside touches cannot cancel the dialog, so it stays up until the command result
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
