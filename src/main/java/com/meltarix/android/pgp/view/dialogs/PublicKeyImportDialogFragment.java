/*
 * Asks the user to confirm importing one public key ring, showing its details in a scrolling key
 * view under a custom title. The ring and account id are handed over in plain fields rather than
 * arguments, and the instance is retained so they survive configuration changes. A fragment
 * without a ring dismisses itself. On confirm, the ring is imported into the account's key manager
 * and the host activity is told to sync keys; an import failure is reported through the Listener
 * as a snackbar message.
 */
package com.meltarix.android.pgp.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.android.pgp.PgpModule;
import com.meltarix.android.pgp.R;
import com.meltarix.android.pgp.controller.key.KeyManager;
import com.meltarix.android.pgp.exception.PrettyGoodException;
import com.meltarix.android.pgp.keychain.PublicKeySync;
import com.meltarix.android.pgp.openpgp.PGPKeyRingWrapper;
import com.meltarix.android.pgp.tracking.PgpTrackerSection;
import com.meltarix.android.pgp.view.KeyView;
import com.meltarix.portal.android.mail.tracking.Tracker;

import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

public class PublicKeyImportDialogFragment extends DialogFragment {
    public static final String TAG = "PublicKeyImportDialogFragment";

    @Inject
    Tracker trackerHelper;

    /**
     * Set only by newInstance. It is null when the system re-creates the fragment, which
     * onCreateDialog treats as nothing to import.
     */
    private PGPKeyRingWrapper ring;
    private long accountId;
    /**
     * The attaching context if it implements Listener, otherwise the parent fragment; if neither
     * does, attach fails.
     */
    private Listener listener;

    public static PublicKeyImportDialogFragment newInstance(long accountId, PGPKeyRingWrapper ring) {
        PublicKeyImportDialogFragment fragment = new PublicKeyImportDialogFragment();
        fragment.ring = ring;
        fragment.accountId = accountId;
        return fragment;
    }

    /**
     * Retaining the instance is what keeps ring and accountId, which are not in the arguments,
     * across a configuration change.
     */
    public PublicKeyImportDialogFragment() {
        setRetainInstance(true);
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // On a configuration change, a retained fragment's dialog is destroyed along with the
        // view. Clearing the dismiss listener first keeps that teardown from dismissing the
        // fragment itself.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setOnDismissListener(null);
        }
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            this.listener = (Listener) context;
        } else if (getParentFragment() instanceof Listener) {
            this.listener = (Listener) getParentFragment();
        } else {
            throw new IllegalArgumentException("Activity must implement Listener");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (ring == null) {
            // Restored after process death without the ring, so there is nothing to import.
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        // Injected after the null-ring exit so the tracker is ready for the call below. This runs
        // on every dialog build, so the import screen is tracked again after a rotation.
        PgpModule.getPgpInjectionComponent().inject(this);

        trackerHelper.callTracker(accountId, PgpTrackerSection.PGP_KEY_MANAGEMENT_IMPORT_PUBLIC_KEY);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        View titleView = LayoutInflater.from(getActivity()).inflate(R.layout.pgp_import_keys_dialog_title, null);

        final KeyView view = new KeyView(getActivity());

        int padding = (int) getResources().getDimension(R.dimen.public_key_import_dialog_padding);
        view.setPadding(padding, 0, padding, padding);
        view.updateKeyRingInfo(ring, 0);

        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(view);

        builder.setView(scrollView);
        builder.setPositiveButton(R.string.pgp_import_key_confirm, (dialogInterface, i) -> handlePositiveButtonClick());
        // No only closes the dialog; no listener is told.
        builder.setNegativeButton(android.R.string.no, (dialogInterface, i) -> dismissAllowingStateLoss());

        builder.setCustomTitle(titleView);

        return builder.create();
    }

    /**
     * Either caught error type ends in a snackbar and a log entry, with no sync. The activity must
     * implement PublicKeySync, which is checked only after the import has succeeded.
     */
    private void handlePositiveButtonClick() {
        FragmentActivity activity = getActivity();

        try {
            KeyManager.fromAccountId(accountId).importKeyRing(activity, ring);
            if (!(activity instanceof PublicKeySync)) {
                throw new ClassCastException(activity.toString() + " must implement PublicKeySync");
            }
            ((PublicKeySync) activity).onKeySync(accountId, false, true);
        } catch (PrettyGoodException | IOException e) {
            listener.showLongSnackBar(R.string.pgp_public_key_import_failed);
            Timber.i(e, "Could not import public key");
        }
    }

    public interface Listener {
        void showLongSnackBar(int messageId);
    }
}
