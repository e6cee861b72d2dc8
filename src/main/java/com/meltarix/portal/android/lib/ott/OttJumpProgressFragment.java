/*
 * Shows a retained, non-cancelable progress dialog while it performs an OTT jump. newInstance
 * stores the inputs as arguments and puts the HTTP client on Injection.INSTANCE, because an
 * OkHttpClient cannot go into a Bundle. onCreate reads the arguments back, validates them and
 * starts doOttJump. On an IO thread, doOttJump fetches an access token for the jump's scope,
 * exchanges it for a one-time token and substitutes the token into the jump URL. On the main
 * thread it then opens the URL as a browser intent with Custom Tabs extras. Success and failure
 * both dismiss the dialog; failure also shows a toast. onDestroy disposes the running
 * subscription.
 */
package com.meltarix.portal.android.lib.ott;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.android.loginlogic.R;
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider;
import com.meltarix.portal.android.lib.rest.RequestsInterceptor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class OttJumpProgressFragment extends DialogFragment {
    public static final String TAG = "OTTJumpProgress";

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    protected static final String ARGUMENTS_EXTRA_ACCOUNT = "account";
    protected static final String ARGUMENTS_EXTRA_BRAND = "brand";
    protected static final String ARGUMENTS_EXTRA_TARGET_OTT_JUMP = "ottJump";
    protected static final String ARGUMENTS_EXTRA_LOGINURL = "loginUrl";
    protected static final String ARGUMENTS_EXTRA_CHROMETAB_COLOR = "chromeTabColor";
    protected static final String ARGUMENTS_EXTRA_DIALOG_TITLE_RES = "titleRes";
    protected static final String ARGUMENTS_EXTRA_DIALOG_TEXT_RES = "textRes";
    protected static final String ARGUMENTS_EXTRA_THEME_RES = "theme";

    /**
     * Held so onDestroy can cancel the in-flight token request and its callbacks.
     */
    private Disposable disposable;

    private int titleRes;
    private int textRes;
    private int themeRes;

    /**
     * Create a new instance of {@code OttJumpProgressFragment}.
     *
     * @deprecated Use {@link OttJumpProgressFragment#newInstance(Account, int, String, OttJump, int, int, int, OkHttpClient)}.
     * @param account      the account whose access token is used
     * @param brand        the brand used for the one time token request
     * @param loginUrl     login url used for the one time token request
     * @param ottJump      to open after the one time token was created
     * @param chromeTabcolor the color (@android:color) the the action
     *                     bar of the chrome custom tab browser.
     * @param titleRes the title resource of the progress dialog.
     * @param textRes the text resource, that a progress dialog shows
     *                     while the resolution / handshake process is
     *                     in progress.
     * @return a new instance of {@code OttJumpProgressFragment}.
     */
    @Deprecated
    public static OttJumpProgressFragment newInstance(Account account,
                                                      int brand, String loginUrl, OttJump ottJump,
                                                      int chromeTabcolor, int titleRes, int textRes) {
        // Builds a fresh default OkHttpClient for callers that do not supply one.
        return newInstance(account, brand, loginUrl, ottJump, chromeTabcolor, titleRes, textRes, new OkHttpClient
                .Builder()
                .build());
    }

    public static OttJumpProgressFragment newInstance(Account account,
                                                      int brand, String loginUrl, OttJump ottJump,
                                                      int chromeTabcolor, int titleRes, int textRes, OkHttpClient client) {
        // Passes theme 0, which onCreateDialog hands to MaterialAlertDialogBuilder as its theme
        // resource.
        return newInstance(account, brand, loginUrl, ottJump, chromeTabcolor, titleRes, textRes, 0, client);
    }

    private static OttJumpProgressFragment newInstance(Account account, int brand, String loginUrl, OttJump ottJump,
                                                      int chromeTabcolor, int titleRes, int textRes, int theme, OkHttpClient client) {
        // doOttJump reads the client back from this holder instead of from the arguments.
        Injection.INSTANCE.setOkHttpClient(client);
        OttJumpProgressFragment fragment = new OttJumpProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENTS_EXTRA_ACCOUNT, account);
        bundle.putInt(ARGUMENTS_EXTRA_BRAND, brand);
        bundle.putParcelable(ARGUMENTS_EXTRA_TARGET_OTT_JUMP, ottJump);
        bundle.putString(ARGUMENTS_EXTRA_LOGINURL, loginUrl);
        bundle.putInt(ARGUMENTS_EXTRA_CHROMETAB_COLOR, chromeTabcolor);
        bundle.putInt(ARGUMENTS_EXTRA_THEME_RES, theme);
        bundle.putInt(ARGUMENTS_EXTRA_DIALOG_TITLE_RES, titleRes);
        bundle.putInt(ARGUMENTS_EXTRA_DIALOG_TEXT_RES, textRes);
        fragment.setArguments(bundle);
        // A retained instance survives configuration changes, so onCreate, and with it the token
        // request, runs only once per jump.
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Account target = getArguments().getParcelable(ARGUMENTS_EXTRA_ACCOUNT);
        // 4 marks a missing brand
        int brand =
                getArguments().getInt(ARGUMENTS_EXTRA_BRAND, 4);
        OttJump targetOttJump = getArguments().getParcelable(ARGUMENTS_EXTRA_TARGET_OTT_JUMP);
        String loginUrl = getArguments().getString(ARGUMENTS_EXTRA_LOGINURL);
        int chromeTabcolor = getArguments().getInt(ARGUMENTS_EXTRA_CHROMETAB_COLOR);

        titleRes = getArguments().getInt(ARGUMENTS_EXTRA_DIALOG_TITLE_RES);
        textRes = getArguments().getInt(ARGUMENTS_EXTRA_DIALOG_TEXT_RES);
        themeRes = getArguments().getInt(ARGUMENTS_EXTRA_THEME_RES);

        // Invalid input never starts a request; the user sees the error toast and the dialog
        // closes at once.
        if (loginParametersValid(targetOttJump, target, loginUrl, brand)) {
            doOttJump(target, loginUrl, targetOttJump, chromeTabcolor, brand);
        } else {
            showError();
            closeDialog();
        }
    }

    /**
     * Without an activity there is no context for the interceptor or the AccountManager, so no
     * request is started.
     */
    private void doOttJump(Account target, String loginUrl, OttJump ottJump, int chromeTabcolor, int brand) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        OttClient ottClient = OttClient.Companion.of(Injection.INSTANCE.getOkHttpClient(),
                new RequestsInterceptor(activity));
        OneTimeTokenProvider oneTimeTokenProvider = new OneTimeTokenProvider(ottClient);
        AccessTokenProvider accessTokenProvider = new AccessTokenProvider(AccountManager.get(requireContext()), target);

        disposable =
                Observable
                        .fromCallable(() -> oneTimeTokenProvider.createOneTimeToken(
                                new OttRequest(accessTokenProvider.getOttAccessTokenBlocking(ottJump.getScope()),
                                        ottJump.getServiceId(), loginUrl, brand)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(s -> Uri.parse(ottJump.createJumpUrl().replace(OttJump.OTT_PLACEHOLDER, s)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(uri -> {
                                    // The dialog is dismissed after the browser is started, so the
                                    // progress stays visible until the hand-off.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startBrowserActivity(intent, chromeTabcolor);
                                    closeDialog();
                                },
                                e -> {
                                    // The toast comes before dismissal because showError needs the
                                    // fragment's context.
                                    showError();
                                    closeDialog();
                                    Timber.e(e, "Error while creating a jump.");
                                });
    }

    /**
     * An empty or null ott leaves the placeholder in the URL unchanged; otherwise every occurrence
     * is replaced.
     */
    protected Intent createBrowserIntent(String ott, String jumpUrl) {
        return !TextUtils.isEmpty(ott)
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl.replace(OttJump.OTT_PLACEHOLDER, ott)))
                : new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl));
    }

    protected void startBrowserActivity(Intent intent, int chromeTabcolor) {
        try {
            Context context = getContext();
            // A detached fragment cannot start activities, so it only reports the error.
            if (context == null || !isAdded()) {
                showError();
                return;
            }
            Bundle bundle = new Bundle();
            // A present session extra (even null) plus a toolbar color lets a Custom Tabs capable
            // browser open the URL as a custom tab; other browsers ignore these extras.
            bundle.putString("android.support.customtabs.extra.SESSION", null);
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", chromeTabcolor);
            intent.putExtras(bundle);

            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "Could not find browser to open link");
            showError();
        }
    }


    /**
     * Results can arrive after the activity saved its state, hence dismissAllowingStateLoss; the
     * isAdded check skips fragments already removed.
     */
    private void closeDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery of a pending result to a destroyed fragment; the null check covers an
        // early exit before the request started.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater
                .from(getActivity())
                .inflate(R.layout.progressbar_with_text_right, null);
        // themeRes comes from the arguments and is 0 when created through the public factory
        // methods.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity(), themeRes);

        builder = builder
                .setTitle(titleRes);
        ((TextView) view.findViewById(R.id.txtMessage)).setText(textRes);

        builder.setView(view);
        // Back press and outside touches cannot close the dialog; only closeDialog ends it, after
        // the request finishes.
        builder.setCancelable(false);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void showError() {
        Toast.makeText(getContext(), R.string.error_ott_jump, Toast.LENGTH_LONG).show();
    }

    private boolean loginParametersValid(OttJump targetOttJump, Account target, String loginUrl, int brand) {
        // An explicitly passed brand of 4 is rejected too, because it cannot be told apart from
        // the default.
        return target != null && targetOttJump != null && loginUrl != null && brand != 4;
    }
}
