/*
 * Shows a dialog that asks the user to turn on PGP for one account, building its title, text and
 * button labels through GenericDialogFragment's argument bundle. One factory gives only the enable
 * and decline buttons; the other also stores a mail id and folder so a third button can open that
 * mail. onCreate injects the tracker and context, then reads the stored arguments, or dismisses
 * the dialog when no account id was stored. Enable and decline both save the account back to
 * preferences and send a tracking event. Enable then adds PGPSetupFinishedFragment to the host
 * activity and starts PGPSetupActivity for a result; decline just dismisses.
 */
package com.meltarix.portal.ui.pgp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.maildetails.MailViewActivity;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity;
import com.meltarix.portal.util.OpenedFrom;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

import timber.log.Timber;

public class ActivatePGPOnMobileDialogFragment extends GenericDialogFragment {

    public static final String TAG = "ActivatePGPOnMobileDialogFragment";

    public static final String ACCOUNT_ID_ARG = "ACCOUNT_ID";

    public static final String MAIL_ID_ARG = "MAIL_ID";

    public static final String FOLDER_ARG = "FOLDER";

    /**
     * Request code for the setup screen. The activity is started through the host activity, not
     * this fragment, so the result arrives in the host activity's onActivityResult.
     */
    public static final int REQ_PGP_SETUP = 1010;

    private long accountId;

    private long mailId;

    private Folder folder;

    /**
     * Null until onCreate runs the injection; filled by the members injector through the
     * application component.
     */
    @Inject Context context;

    @Inject Tracker trackerHelper;

    /**
     * Two-button variant. No mail id or folder is stored, so onCreate leaves mailId at -1 and
     * folder null.
     */
    public static ActivatePGPOnMobileDialogFragment newInstance(long accountId,
        Context context
    ) {
        final ActivatePGPOnMobileDialogFragment fragment = new ActivatePGPOnMobileDialogFragment();

        Bundle args = GenericDialogFragment.getGenericArgsBundle(R.string.pgp_activate_dialog_title,
            R.string.pgp_activate_dialog_text,
            R.string.pgp_activate_dialog_enable,
            R.string.pgp_activate_dialog_no,
            true,
            context);
        args.putLong(ACCOUNT_ID_ARG, accountId);
        fragment.setArguments(args);

        return fragment;
    }

    public static ActivatePGPOnMobileDialogFragment newInstance(long accountId, long mailId, Folder folder,
        Context context
    ) {
        final ActivatePGPOnMobileDialogFragment fragment = new ActivatePGPOnMobileDialogFragment();

        // Passes one more string resource than the two-button factory, to the overload that also
        // takes a neutral-button label.
        Bundle args = GenericDialogFragment.getGenericArgsBundle(R.string.pgp_activate_dialog_title,
            R.string.pgp_activate_dialog_text,
            R.string.pgp_activate_dialog_enable,
            R.string.pgp_activate_dialog_no,
            R.string.pgp_activate_dialog_open_mail,
            true,
            context);
        args.putLong(ACCOUNT_ID_ARG, accountId);
        args.putLong(MAIL_ID_ARG, mailId);
        args.putParcelable(FOLDER_ARG, folder);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so trackerHelper and context are set before any button
        // handler can use them.
        ComponentProvider.getApplicationComponent().inject(this);

        // With no argument bundle at all, nothing is read and the dialog stays open with accountId
        // 0.
        if (getArguments() != null) {
            if (getArguments().containsKey(ACCOUNT_ID_ARG)) {
                accountId = getArguments().getLong(ACCOUNT_ID_ARG);
                folder = getArguments().getParcelable(FOLDER_ARG);
                // Falls back to -1 when the two-button factory built the arguments, which stored
                // no mail id.
                mailId = getArguments().getLong(MAIL_ID_ARG, -1);
            } else {
                Timber.w("No account id found -> dismissing dialog");
                // Allowing state loss lets this dismissal run even if onCreate comes after the
                // host has saved its state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Loads the account for accountId from preferences and writes it straight back; an unknown id
     * gives null and nothing is saved.
     */
    private void saveAccountHasAskedForPGPActivation() {
        Account account = ComponentProvider.getApplicationComponent()
            .getPreferences()
            .getAccount(accountId);
        if (account != null) {
            account.save(ComponentProvider.getApplicationComponent().getPreferences());
        }
    }

    @Override protected void onNegativeButtonClicked() {
        saveAccountHasAskedForPGPActivation();
        trackerHelper.callTracker(accountId, MailTrackerSections.PGP_ACTIVATION_POPUP_CANCEL);
        dismissAllowingStateLoss();
    }

    @Override protected void onPositiveButtonClicked() {
        saveAccountHasAskedForPGPActivation();
        trackerHelper.callTracker(accountId, MailTrackerSections.PGP_ACTIVATION_POPUP_OK);
        Intent intent = new Intent(getActivity(), PGPSetupActivity.class);
        intent.putExtra("accountIDKey", accountId);
        // The helper fragment is added before the setup screen starts. The commit is asynchronous,
        // so the fragment is attached once the host's fragment manager runs its pending
        // transactions.
        createPGPSetupFinishedFragment();
        requireActivity().startActivityForResult(intent, REQ_PGP_SETUP);
    }

    private void createPGPSetupFinishedFragment() {
        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
        PGPSetupFinishedFragment pgpSetupFinishedFragment = PGPSetupFinishedFragment.newInstance();
        // Added without a container, so the fragment has no view in the layout; the same string is
        // its tag and its back-stack name.
        fragmentTransaction.add(pgpSetupFinishedFragment, "PGPSetupFinishedFragment");
        fragmentTransaction.addToBackStack("PGPSetupFinishedFragment");
        fragmentTransaction.commit();
    }

    @Override protected void onNeutralButtonClicked() {
        // getActivity is null when the dialog is detached; the click then does nothing.
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivityForResult(MailViewActivity.createIntent(activity,
                accountId,
                mailId,
                folder,
                null,
                null,
                null,
                OpenedFrom.SEARCH), 1234);
        }
    }
}
