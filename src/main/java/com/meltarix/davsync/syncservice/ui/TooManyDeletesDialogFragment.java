package com.meltarix.davsync.syncservice.ui;

import android.accounts.Account;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.meltarix.davsync.R;

/**
 * Asks what to do after a sync found too many deletions on the device: delete the items on the server too, undo the
 * deletions (the next sync restores them), or decide later. Either of the first two starts a sync.
 */
public final class TooManyDeletesDialogFragment extends DialogFragment
{
    private static final String ARG_COUNT = "numSyncDeletes";
    private static final String ARG_ACCOUNT = "account";
    private static final String ARG_AUTHORITY = "authority";
    private static final String ARG_PROVIDER_NAME = "providerName";


    public static TooManyDeletesDialogFragment newInstance(Context context, long numSyncDeletes, Account account, String authority)
    {
        ProviderInfo providerInfo = context.getPackageManager().resolveContentProvider(authority, 0);
        Bundle args = new Bundle();
        args.putLong(ARG_COUNT, numSyncDeletes);
        args.putParcelable(ARG_ACCOUNT, account);
        args.putString(ARG_AUTHORITY, authority);
        args.putString(ARG_PROVIDER_NAME, providerInfo == null ? authority : providerInfo.loadLabel(context.getPackageManager()).toString());
        TooManyDeletesDialogFragment fragment = new TooManyDeletesDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Bundle args = requireArguments();
        Account account = args.getParcelable(ARG_ACCOUNT);
        String authority = args.getString(ARG_AUTHORITY);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.davsync_too_many_deletes_title)
                .setMessage(getString(R.string.davsync_too_many_deletes_message, args.getLong(ARG_COUNT), args.getString(ARG_PROVIDER_NAME)))
                .setPositiveButton(R.string.davsync_too_many_deletes_delete,
                        (dialog, which) -> sync(account, authority, ContentResolver.SYNC_EXTRAS_OVERRIDE_TOO_MANY_DELETIONS))
                .setNegativeButton(R.string.davsync_too_many_deletes_undo,
                        (dialog, which) -> sync(account, authority, ContentResolver.SYNC_EXTRAS_DISCARD_LOCAL_DELETIONS))
                .setNeutralButton(R.string.davsync_too_many_deletes_later, null)
                .create();
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog)
    {
        super.onDismiss(dialog);
        if (getActivity() != null)
        {
            getActivity().finish();
        }
    }


    private static void sync(Account account, String authority, String extra)
    {
        Bundle extras = new Bundle();
        extras.putBoolean(extra, true);
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        ContentResolver.requestSync(account, authority, extras);
    }
}
