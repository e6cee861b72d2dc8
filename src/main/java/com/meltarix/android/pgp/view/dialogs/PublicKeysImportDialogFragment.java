/*
 * Asks the user to confirm importing a list of public keys, showing each as a key view in a list
 * under a custom title. As in the single-key dialog, the keys and account id are passed in fields
 * kept alive by instance retention, and view teardown clears the dismiss listener. The dialog does
 * no import itself: confirm and cancel are forwarded to the attaching activity's Listener, which
 * must do the work.
 */
package com.meltarix.android.pgp.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.android.pgp.PgpModule;
import com.meltarix.android.pgp.R;
import com.meltarix.android.pgp.openpgp.PGPKeyInfoWrapper;
import com.meltarix.android.pgp.tracking.PgpTrackerSection;
import com.meltarix.android.pgp.view.KeyView;
import com.meltarix.portal.android.mail.tracking.Tracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PublicKeysImportDialogFragment extends DialogFragment {
    public static final String TAG = "PublicKeysImportDialogFragment";

    @Inject
    Tracker trackerHelper;

    /**
     * Starts as an empty list, so a fragment not made through newInstance shows an empty list
     * rather than failing in the adapter.
     */
    private List<PGPKeyInfoWrapper> keys = new ArrayList<>();
    /**
     * Stays 0 unless set by newInstance, and is then tracked as 0.
     */
    private long accountId;

    private Listener listener;

    public PublicKeysImportDialogFragment() {
        setRetainInstance(true);
    }

    public static PublicKeysImportDialogFragment newInstance(long accountId, List<PGPKeyInfoWrapper> keys) {
        PublicKeysImportDialogFragment fragment = new PublicKeysImportDialogFragment();
        fragment.keys = keys;
        fragment.accountId = accountId;
        return fragment;
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setOnDismissListener(null);
        }
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Unlike the single-key import dialog, only the attaching context is accepted, not a
        // parent fragment.
        if (context instanceof Listener) {
            this.listener = (Listener) context;
        } else {
            throw new IllegalArgumentException("Activity must implement Listener");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        PgpModule.getPgpInjectionComponent().inject(this);

        // Runs on every dialog build, including rebuilds after a configuration change.
        trackerHelper.callTracker(accountId, PgpTrackerSection.PGP_KEY_MANAGEMENT_IMPORT_PUBLIC_KEY);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View customTitleView = layoutInflater.inflate(R.layout.pgp_import_keys_dialog_title, null);

        View view = layoutInflater.inflate(R.layout.pgp_import_keys_dialog, null);

        int padding = (int) getResources().getDimension(R.dimen.public_key_import_dialog_padding);
        view.setPadding(padding, 0, padding, padding);

        ListView list = view.findViewById(R.id.pgp_remove_keys_listView);
        list.setAdapter(new PGPKeyInfosAdapter(getActivity(), keys));

        builder.setView(view);
        builder.setCustomTitle(customTitleView);
        // The positive path relies on the AlertDialog closing itself after the click. The negative
        // path notifies the listener first and then dismisses explicitly.
        builder.setPositiveButton(R.string.pgp_import_key_confirm, (dialog, id) -> listener.onImportKeyConfirm());
        builder.setNegativeButton(android.R.string.no, (dialog, id) -> {
            listener.onImportKeyCancel();
            dismissAllowingStateLoss();
        });

        return builder.create();
    }

    public interface Listener {
        void onImportKeyConfirm();
        void onImportKeyCancel();
    }

    /**
     * Adapter over the same list instance the fragment holds. Row ids are simply positions, so the
     * third key has id 2.
     */
    private static class PGPKeyInfosAdapter extends BaseAdapter {
        private final Context context;
        private final List<PGPKeyInfoWrapper> keys;

        PGPKeyInfosAdapter(Context context, List<PGPKeyInfoWrapper> keys) {
            this.context = context;
            this.keys = keys;
        }

        @Override
        public int getCount() {
            return keys.size();
        }

        @Override
        public PGPKeyInfoWrapper getItem(int position) {
            return keys.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new KeyView for every row and ignores convertView, so rows are never reused
            // while scrolling.
            final KeyView view = new KeyView(context);
            final PGPKeyInfoWrapper key = getItem(position);
            view.updateKeyRingInfo(key, 2);
            return view;
        }
    }
}
