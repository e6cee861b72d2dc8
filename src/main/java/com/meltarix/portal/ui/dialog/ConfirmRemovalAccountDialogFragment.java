/*
 * Confirms removal of an account and reports the choice, with the account's uuid, to an optional
 * listener. newInstance resolves the title, the message (which includes the display name) and the
 * button labels to strings and stores them with the uuid. onCreate restores the uuid, and onAttach
 * takes the listener only when the context implements it. Each button handler first runs the base
 * class behaviour and then notifies the listener, if there is one.
 */
package com.meltarix.portal.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.mail.dialog.GenericDialogFragment;
import com.meltarix.portal.injection.ComponentProvider;

import de.web.mobile.android.mail.R;

/**
 * Dialog responsible to confirm the removal of an account.
 */
public class ConfirmRemovalAccountDialogFragment extends GenericDialogFragment {
    public static final String TAG = "dialog_remove_account";
    public static final String ACCOUNT_ID = "accountId";
    public static final String ACCOUNT_UUID = "accountUuid";
    /**
     * Read from the arguments in onCreate and null before then; it is handed unchanged to both
     * listener methods.
     */
    private String accountUuid;
    private AccountRemovalConfirmationListener accountRemovalConfirmationListener;


    /**
     * Creates a new instance with parameters specifying the operation.
     *
     * @param accountUuid        uuid to remove
     * @param accountDisplayName account name to remove
     */
    public static ConfirmRemovalAccountDialogFragment newInstance(final String accountUuid, final String accountDisplayName) {
        // A static factory has no fragment context, so the strings are resolved here, once,
        // through the application context and stored as text instead of resource ids.
        Context applicationContext = ComponentProvider.getApplicationComponent().getApplicationContext();

        ConfirmRemovalAccountDialogFragment fragment = new ConfirmRemovalAccountDialogFragment();
        Bundle bundle = getGenericArgsBundle(
                applicationContext.getString(R.string.account_settings_remove_account_dailog_title),
                applicationContext.getString(R.string.account_settings_remove_account_dailog_text, accountDisplayName),
                applicationContext.getString(android.R.string.ok),
                applicationContext.getString(android.R.string.cancel),
                true);
        bundle.putString(ACCOUNT_UUID, accountUuid);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getTheme() {
        // Overrides the dialog theme with the rounded Material alert style.
        return R.style.Theme_MaterialAlertDialog_Rounded;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountUuid = getArguments().getString(ACCOUNT_UUID);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context without the interface is tolerated: the listener stays null and the button
        // handlers skip notification.
        if (context instanceof AccountRemovalConfirmationListener) {
            accountRemovalConfirmationListener = (AccountRemovalConfirmationListener) context;
        }
    }

    /**
     * Callback called for confirmation of the dialog.
     */
    @Override
    protected void onPositiveButtonClicked() {
        // The base handler runs before the listener is told, so the listener sees the confirmation
        // after the base class has handled the click.
        super.onPositiveButtonClicked();
        if (accountRemovalConfirmationListener != null) {
            accountRemovalConfirmationListener.onAccountRemovalConfirmed(accountUuid);
        }
    }

    /**
     * Callback called for  dismission of the dialog.
     */
    @Override
    protected void onNegativeButtonClicked() {
        super.onNegativeButtonClicked();
        // Cancel also reports the uuid, so the host can tell which account's removal was
        // abandoned.
        if (accountRemovalConfirmationListener != null) {
            accountRemovalConfirmationListener.onAccountRemovalCanceled(accountUuid);
        }
    }

    /**
     * Interface for the callback that is responsible to confirm the removal.
     */
    public interface AccountRemovalConfirmationListener {

        void onAccountRemovalConfirmed(String accountUuid);

        void onAccountRemovalCanceled(String accountUuid);
    }
}
