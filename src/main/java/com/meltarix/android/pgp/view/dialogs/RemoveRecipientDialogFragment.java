/*
 * Asks whether a list of recipient addresses should be removed, listing them and choosing singular
 * or plural wording by their count. The addresses travel in the arguments bundle, so they survive
 * recreation; onCreate reads them back and dismisses when the key is missing. Yes hands the whole
 * list to the attaching activity's Listener, and No calls its cancel method. The soft keyboard is
 * hidden when the dialog is built, and touches outside do not close it.
 */
package com.meltarix.android.pgp.view.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.android.pgp.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RemoveRecipientDialogFragment extends DialogFragment {
    private static final String ACCOUNTS_ARG = "ACCOUNTS";
    public static final String TAG = "RemoveRecipientDialogFragment";

    private List<String> accountList;
    private Listener mListener;

    public static RemoveRecipientDialogFragment newInstance(List<String> accounts) {
        RemoveRecipientDialogFragment dialog = new RemoveRecipientDialogFragment();
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because the bundle stores only that list type, so later changes
        // to the caller's list do not reach the dialog.
        bundle.putStringArrayList(ACCOUNTS_ARG, new ArrayList<>(accounts));
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments nothing happens here and accountList stays null.
        if (getArguments() != null) {
            if (getArguments().containsKey(ACCOUNTS_ARG)) {
                this.accountList = getArguments().getStringArrayList(ACCOUNTS_ARG);
            } else {
                Timber.w("No accounts found -> dismissing dialog");
                dismissAllowingStateLoss();
            }
        }
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            this.mListener = (Listener) context;
        } else {
            throw new IllegalArgumentException("Activity must implement Listener");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        builder.setTitle(R.string.pgp_remove_recipient_title);

        View content = LayoutInflater.from(getActivity()).inflate(R.layout.pgp_remove_recipient_dialog, null);
        hideKeyboard(content);
        setUpListView(content);
        setUpDescription(content);

        builder.setView(content);
        // Passes back the list read from the arguments, which the dialog never changes.
        builder.setPositiveButton(android.R.string.yes, (dialog, id) -> mListener.onRemoveInvalidAddresses(accountList));
        builder.setNegativeButton(android.R.string.no, (dialog, id) -> mListener.onRemoveInvalidAddressesCancel());

        Dialog dialog = builder.create();
        // Back still cancels the dialog. With no cancel listener set, neither Listener method runs
        // in that case.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Skips when no activity is attached or the service is missing. HIDE_NOT_ALWAYS hides the
     * keyboard unless it was shown with SHOW_FORCED.
     */
    private void hideKeyboard(View v) {

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void setUpListView(View content) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ListView list = content.findViewById(R.id.pgp_remove_recipient_listView);
        // Shows each address as one line of text in the platform's simple item layout, in list
        // order.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, accountList));
    }

    private void setUpDescription(View content) {
        TextView desc = content.findViewById(R.id.pgp_remove_recipient_textView);
        // Exactly one address picks the singular text and any other count, zero included, picks
        // the plural, so 1 gives singular while 0 and 3 give plural.
        if (accountList.size() == 1) {
            desc.setText(getResources().getText(R.string.pgp_remove_recipient_description_singular));
        } else {
            desc.setText(getResources().getText(R.string.pgp_remove_recipient_description_plural));
        }
    }

    public interface Listener {
        void onRemoveInvalidAddresses(List<String> accounts);
        void onRemoveInvalidAddressesCancel();
    }
}
