/*
 * Asks the user to confirm removing an account and, on confirmation, deletes it through the host's
 * account events. When no accounts remain afterwards, it cancels every scheduled job of the app.
 * The account id and name travel as strings in the arguments and are read in onCreate, before
 * onCreateDialog builds the dialog.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.app.Dialog;
import android.app.job.JobScheduler;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;

import javax.inject.Inject;

public class RemoveAccountConfirmationFragment extends DialogFragment {

    public static final String TAG = "RemoveAccountConfirmationFragment";
    /**
     * Argument keys for the account id string and the name shown in the message.
     */
    private static final String ACCOUNT_UUID_EXTRA = "account.accountId";
    private static final String ACCOUNT_NAME_EXTRA = "account.name";

    @Inject
    OnlineStorageAccountManager onlineStorageAccountManager;

    private String accountId;
    private String accountName;


    public static RemoveAccountConfirmationFragment newInstance(AccountId accountId, String accountName) {
        RemoveAccountConfirmationFragment fragment = new RemoveAccountConfirmationFragment();
        Bundle bundle = new Bundle();
        // Only the string value of the AccountId is stored, so the fragment holds a plain string
        // rather than the parcel.
        bundle.putString(ACCOUNT_UUID_EXTRA, accountId.getValue());
        bundle.putString(ACCOUNT_NAME_EXTRA, accountName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentProvider.getApplicationComponent().inject(this);
        // requireArguments throws if the fragment was created without newInstance's bundle.
        accountId = requireArguments().getString(ACCOUNT_UUID_EXTRA);
        accountName = requireArguments().getString(ACCOUNT_NAME_EXTRA);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder =
            new MaterialAlertDialogBuilder(requireActivity(),
                R.style.Cloud_ThemeOverlay_MaterialAlertDialog_Rounded);
        builder.setTitle(R.string.cloud_preferences_confirm_remove_account_title)
            .setMessage(getString(R.string.cloud_preferences_confirm_remove_account_message, accountName))
            .setPositiveButton(R.string.cloud_preferences_confirm_remove_account,
                (dialogInterface, i) -> {
                    // An empty or null id skips deletion, and the dialog is simply dismissed.
                    if (!TextUtils.isEmpty(accountId)) {
                        ComponentProvider.getApplicationComponent()
                            .getHostApi().getModuleAccountEvents()
                            .deleteAccount(accountId);
                        // Checked right after the delete, so an empty list means the removed
                        // account was the last one. JobScheduler.cancelAll then stops every job
                        // this app has scheduled.
                        if (onlineStorageAccountManager.getListOfAccounts().isEmpty()) {
                            requireContext().getSystemService(JobScheduler.class).cancelAll();
                        }
                    }
                    dialogInterface.dismiss();
                })
            .setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss());

        return builder.create();
    }

}
