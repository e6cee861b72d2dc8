/*
 * Shows a PGP setup info screen whose close button finishes the host activity. When created with
 * checkPgpState true, it opens LoginProgressFragment, a retained dialog that runs LoginTask on a
 * background thread. The task logs the account in through RESTStore and reads the account's
 * isPgpPossible. It then reports through PgpCheckLoginCallback, which the host activity must
 * implement.
 */
package com.meltarix.portal.ui.pgp.setup;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.types.AccountTypes;
import com.meltarix.portal.core.restmail.RESTStore;
import com.meltarix.portal.injection.ComponentProvider;

import de.web.mobile.android.mail.R;

public class PGPSetupInfoFragment extends Fragment {

    public static final String TAG = "PGPSetupInfoFragment";

    /**
     * True only from PGPSetupActivity.onResume; the fragments created from login callbacks pass
     * false so no new login check starts.
     */
    public static final String ARG_CHECK_PGP_STATE = "ARG_CHECK_PGP_STATE";

    public static PGPSetupInfoFragment newInstance(long accountId, boolean checkPgpState) {
        PGPSetupInfoFragment fragment = new PGPSetupInfoFragment();
        Bundle args = new Bundle();
        args.putLong(PGPSetupActivity.ACCOUNTID_KEY, accountId);
        args.putBoolean(ARG_CHECK_PGP_STATE, checkPgpState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments().getBoolean(ARG_CHECK_PGP_STATE)) {
            FragmentManager fragmentManager = getActivity().getFragmentManager();

            // The tag lookup keeps a recreated info fragment from opening a second dialog while a
            // retained one still exists.
            if (fragmentManager.findFragmentByTag(LoginProgressFragment.TAG) == null) {
                LoginProgressFragment loginFragment =
                        LoginProgressFragment.newInstance(getArguments().getLong(PGPSetupActivity.ACCOUNTID_KEY));
                loginFragment.show(fragmentManager, LoginProgressFragment.TAG);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View closeView = inflater.inflate(R.layout.pgp_fragment_setup_needed, container, false);
        closeView
                .findViewById(R.id.btn_pgp_close_info)
                .setOnClickListener(v -> onCloseButtonClicked());

        return closeView;
    }

    /**
     * A null activity means the fragment is detached, so the click is ignored.
     */
    private void onCloseButtonClicked() {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public static class LoginProgressFragment extends DialogFragment {

        public static final String TAG = "LoginFragment";

        private long accountId;

        /**
         * Set in onAttach and cleared in onDetach only when the host is gone; LoginTask reads it
         * to deliver the result.
         */
        private PgpCheckLoginCallback loginCallback;

        public static LoginProgressFragment newInstance(long accountId) {
            LoginProgressFragment fragment = new LoginProgressFragment();
            Bundle args = new Bundle();
            args.putLong(PGPSetupActivity.ACCOUNTID_KEY, accountId);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            accountId = getArguments().getLong(PGPSetupActivity.ACCOUNTID_KEY, AccountTypes.ACCOUNT_ID_INVALID);
            // With the instance retained, onCreate does not run again on recreation, so each
            // dialog instance starts exactly one LoginTask.
            setRetainInstance(true);
            new LoginTask().execute();
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            if (activity instanceof PgpCheckLoginCallback) {
                loginCallback = (PgpCheckLoginCallback) activity;
            } else {
                // Fails fast at attach time so a host without the callback is caught before the
                // task reports back.
                throw new IllegalStateException("Parent Activity needs to implement PgpCheckLoginCallback");
            }
        }

        @Override
        public void onDetach() {
            super.onDetach();
            // Unbound from a destroyed host only: a live host whose dialog was cancelled still gets
            // the result.
            if (getActivity() == null || getActivity().isDestroyed()) {
                loginCallback = null;
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
            View content = LayoutInflater.from(getActivity()).inflate(
                    R.layout.progressbar_with_text_right,
                    null
            );
            builder.setView(content);

            builder.setTitle(R.string.pgp_setup_check_status_title);
            ((TextView) content.findViewById(R.id.txtMessage)).setText(R.string.pgp_setup_check_status_text);

            android.app.Dialog dialog = builder.create();
            // Touches outside the dialog do not close it while the login check runs.
            dialog.setCanceledOnTouchOutside(false);

            return dialog;
        }

        class LoginTask extends AsyncTask<Void, Void, Boolean> {

            /**
             * Looked up from the application component because this task is not injected.
             */
            private final Preferences preferences = ComponentProvider
                    .getApplicationComponent()
                    .getPreferences();

            @Override
            protected Boolean doInBackground(Void... args) {
                // Stays false when the account is missing, which onPostExecute reports as a failed
                // login.
                Boolean result = false;
                final Account account = preferences.getAccount(accountId);

                if (account != null) {
                    RESTStore store = new RESTStore(account);
                    result = store.doLogin();
                }
                return result;
            }

            @Override
            protected void onPostExecute(Boolean isloggedin) {
                // A destroyed host gets no result, nor is its detached dialog dismissed.
                if (loginCallback == null || ((Activity) loginCallback).isDestroyed()) {
                    return;
                }
                // The dialog is dismissed before the callback, so the host's fragment replace
                // happens with the dialog already gone.
                dismissAllowingStateLoss();
                if (isloggedin) {
                    // isPgpPossible is read on the UI thread after the login has finished, and the
                    // value is passed straight to the host.
                    boolean isPgpPossible = preferences.getAccount(accountId).isPgpPossible();
                    loginCallback.onLoginSuccessfull(isPgpPossible);
                } else { // LOGIN FAILED!
                    loginCallback.onLoginFailed();
                }
            }

        }

    }

    /**
     * Implemented by the host activity; exactly one of these methods is called per completed login
     * check.
     */
    public interface PgpCheckLoginCallback {

        void onLoginSuccessfull(boolean isPgpPossible);

        void onLoginFailed();
    }

}
