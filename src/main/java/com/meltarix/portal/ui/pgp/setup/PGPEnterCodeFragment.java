/*
 * Collects a two-part PGP recovery code and hands it to the hosting activity through
 * PGPEnterCodeFragmentCallback.onStartDownLoad; the code is either typed into two masked fields or
 * read from a barcode scan. The host must implement that callback, since onAttach stores it and
 * every tracking call reads the account id from it. onCreate then injects the tracker and Play
 * Store helper that onCreateView needs. Two text watchers keep the continue button enabled only
 * while the first field holds 15 raw characters and the second holds 11, and they move focus
 * between the fields. Scanning goes through a camera permission check and a scanner activity, and
 * its result starts the download at once.
 */
package com.meltarix.portal.ui.pgp.setup;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.legacy.app.FragmentCompat;

import com.google.android.material.snackbar.Snackbar;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.pgp.barcode.PGPBarcodeScannerActivity;
import com.meltarix.portal.ui.pgp.maskededittext.MaskedEditText;

import de.web.mobile.android.mail.R;

import timber.log.Timber;

public class PGPEnterCodeFragment extends Fragment {
    /**
     * Request code for the scanner activity; onActivityResult only handles results that carry this
     * value.
     */
    public final static int REQUEST_CODE_BARCODE_SCANNER = 1337;
    public final static String TAG = PGPEnterCodeFragment.class.getSimpleName();
    /**
     * Permission request code, checked again in onRequestPermissionsResult.
     */
    protected static final int REQUEST_CAMERA = 0;
    /**
     * Bundle key that records whether the code input layout was showing, so a recreated view can
     * show it again.
     */
    public static final String ACTIVATION_CODE_IS_VISIBLE = "ActivationCodeIsVisible";
    /**
     * Raw lengths both fields must reach before continuing; together they make a 26-character
     * code.
     */
    private static final int RECOVERY_CODE_PART1_LENGTH = 15;
    private static final int RECOVERY_CODE_PART2_LENGTH = 11;

    /**
     * Filled by injection in onCreate; package-visible so the members injector can assign it.
     */
    Tracker trackerHelper;
    PlayStoreAvailabilityHelper playStoreAvailabilityHelper;

    public interface PGPEnterCodeFragmentCallback {

        /**
         * Will fetch the private key.
         *
         * @param recoveryKey The recovery key to use for downloading the private key.
         */
        void onStartDownLoad(String recoveryKey);

        long getAccountId();

    }

    private TextView headlineText;
    private View scannerViews;

    /**
     * Host activity, stored in onAttach; read for the account id on every tracking call.
     */
    private PGPEnterCodeFragmentCallback enterCodeCallback;
    private View container;
    private MaskedEditText activationCode;
    private Button enableInputButton;
    private Button continueButton;
    private MaskedEditText activationCode2;
    private LinearLayout activationCodeLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before onCreateView, which reads playStoreAvailabilityHelper.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.pgp_fragment_entercode, viewGroup, false);

        continueButton = view.findViewById(R.id.pgp_enable_encryption_btn);
        activationCode = view.findViewById(R.id.pgp_txt_recovery_code);
        activationCode2 = view.findViewById(R.id.pgp_txt_recovery_code2);
        enableInputButton = view.findViewById(R.id.pgp_enable_input_btn);
        activationCodeLayout = view.findViewById(R.id.pgp_recovery_code_layout);
        container = view.findViewById(R.id.pgp_enter_code_container);
        headlineText = view.findViewById(R.id.pgp_top_description);
        scannerViews = view.findViewById(R.id.pgp_enabled_scanner_views);

        continueButton.setOnClickListener(v -> onContinueClicked());

        enableInputButton.setOnClickListener(v -> onEnableCodeInputClicked());

        view.findViewById(R.id.pgp_scan_qr_code_btn).setOnClickListener(v -> onScanClicked());

        activationCode.addTextChangedListener(new ActivationCodeTextWatcher());

        activationCode2.addTextChangedListener(new ActivationCode2TextWatcher());

        // Restores the revealed code input after recreation; this also sends the enter-code
        // tracking event again.
        if (savedInstanceState != null && savedInstanceState.getBoolean(ACTIVATION_CODE_IS_VISIBLE, false)) {
            onEnableCodeInputClicked();
        }

        // Without Play services no scanning is offered, so the manual input is forced open and the
        // headline changes.
        if(this.playStoreAvailabilityHelper.isGooglePlayServiceMissing()){
            enforceManualInput();
        }

        return view;
    }

    private void enforceManualInput() {
        // Set hint
        headlineText.setText(getString(R.string.pgp_enter_code_headline_no_scan));
        // Hide camera related views.
        scannerViews.setVisibility(View.GONE);
        // Make recovery code layout visible
        onEnableCodeInputClicked();
        // Move focus there.
        activationCodeLayout.requestFocus();
    }

    /**
     * Note the argument order: the second part comes first. Example: lengths 15 and 11 give true;
     * 15 and 10 give false.
     */
    private boolean isRecoveryCodeEntered(String recoveryCode2Text, String recoveryCodeText) {
        return recoveryCodeText.length() == RECOVERY_CODE_PART1_LENGTH && recoveryCode2Text.length() == RECOVERY_CODE_PART2_LENGTH;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast when the host cannot receive the code, since later steps rely on this
        // callback.
        if (activity instanceof PGPEnterCodeFragmentCallback) {
            enterCodeCallback = (PGPEnterCodeFragmentCallback) activity;
        } else {
            throw new IllegalStateException("Parent Activity needs to implement PGPEnterCodeFragmentCallback");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only visibility is saved, and onCreateView reads it back.
        boolean isVisible = activationCodeLayout.getVisibility() == View.VISIBLE;
        outState.putBoolean(ACTIVATION_CODE_IS_VISIBLE, isVisible);
    }

    private void onContinueClicked() {
        // Part one comes first; the button that triggers this is only enabled when the raw texts
        // are 15 and 11 characters long.
        final String code = activationCode.getRawText() + activationCode2.getRawText();
        startActivation(code);
    }

    /**
     * The button responsible for showing camera after user grants given permission.
     */
    private void onScanClicked() {
        // Disabled Play services block scanning with a snackbar that stays until dismissed; the
        // missing case was already handled in onCreateView by hiding the scan views.
        if(this.playStoreAvailabilityHelper.isGooglePlayServiceDisabled()){
            ColoredSnackbar.make(container, R.string.pgp_scanner_disabled_google_play_services, Snackbar.LENGTH_INDEFINITE).show();
            return;
        }

        Timber.i("Show camera button pressed. Checking permission.");
        final Activity activity = getActivity();
        // The fragment may already be detached when the click arrives; without an activity no
        // permission can be checked.
        if (activity == null) {
            return;
        }
        final int permissionState = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            startBarcodeScanActivity();
        }
    }

    /**
     * Permission not granted. Requests for persmission. Also show rationale when needed.
     */
    private void requestCameraPermission() {
        // When the system says a rationale is due, the request waits until the user presses OK on
        // the snackbar; otherwise the permission is requested at once.
        if (FragmentCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ColoredSnackbar.make(container, R.string.pgp_barcode_camera_permission_rational, Snackbar.LENGTH_INDEFINITE)
                .setAction(android.R.string.ok, view -> FragmentCompat.requestPermissions(PGPEnterCodeFragment.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA))
                .show();
        } else {
            FragmentCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    protected void startBarcodeScanActivity() {
        // The scan result comes back to onActivityResult under REQUEST_CODE_BARCODE_SCANNER; the
        // scan event is tracked when the scanner is launched, not when it succeeds.
        startActivityForResult(new Intent(getActivity(), PGPBarcodeScannerActivity.class), REQUEST_CODE_BARCODE_SCANNER);
        trackerHelper.callTracker(enterCodeCallback.getAccountId(), MailTrackerSections.PGP_ACTIVATION_SCAN_QR_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only one permission is requested, so a grant means exactly one result equal to
        // PERMISSION_GRANTED; an empty result array counts as a denial.
        if (requestCode == REQUEST_CAMERA) {
            // Request for camera permission.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted. Start camera preview Activity.
                startBarcodeScanActivity();
            } else {
                // After a denial, the rationale is offered again with a retry action; if the
                // system no longer shows a rationale, a shorter message pointing to settings is
                // shown instead.
                if (FragmentCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    ColoredSnackbar.make(container, R.string.pgp_barcode_camera_permission_rational, Snackbar.LENGTH_INDEFINITE)
                        .setAction(android.R.string.ok, view -> FragmentCompat.requestPermissions(PGPEnterCodeFragment.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA))
                        .show();
                } else {
                    ColoredSnackbar.make(container, R.string.pgp_barcode_camera_permission_not_granted_goto_settings, Snackbar.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Called from the enable button, from state restore and from enforced manual input. Each call
     * hides the enable button, reveals the fields and records a tracking event.
     */
    public void onEnableCodeInputClicked() {
        enableInputButton.setVisibility(View.GONE);
        activationCodeLayout.setVisibility(View.VISIBLE);
        trackerHelper.callTracker(enterCodeCallback.getAccountId(), MailTrackerSections.PGP_ACTIVATION_ENTER_CODE);

    }

    private void startActivation(final String code) {
        final Activity activity = getActivity();
        // Checks the current activity rather than enterCodeCallback, so nothing is sent while the
        // fragment has no activity.
        if (activity instanceof PGPEnterCodeFragmentCallback) {
            ((PGPEnterCodeFragmentCallback) activity).onStartDownLoad(code);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored here.
        if (requestCode == REQUEST_CODE_BARCODE_SCANNER) {

            // Any result other than RESULT_OK, including a cancel, is tracked as a scan cancel.
            if (resultCode == Activity.RESULT_OK) {
                // An OK result with no data or with an empty barcode does nothing and is not
                // tracked.
                if (data != null) {
                    final String barcode = data.getStringExtra("Barcode");

                    if (!TextUtils.isEmpty(barcode)) {
                        // We need to remove zero width space characters.
                        final String barcodeWithoutZeroWidthSpaces = barcode.replace("\u200B", "").trim();

                        if (activationCode != null) {
                            // The whole scanned code goes into the first field only; activation
                            // below uses the string itself, not the field contents, so the length
                            // check does not apply to scanned codes.
                            activationCode.setText(barcodeWithoutZeroWidthSpaces);
                        }

                        // Start download flow right away with the scanned code.
                        startActivation(barcodeWithoutZeroWidthSpaces);

                    }
                }
            } else {
                // Scan cancelled
                trackerHelper.callTracker(enterCodeCallback.getAccountId(), MailTrackerSections.PGP_ACTIVATION_SCAN_QR_CODE_CANCEL);
            }
        }
    }

    /**
     * Text change listener delegating operations to first code input.
     */
    private class ActivationCodeTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(final Editable editable) {
            // Button state is recomputed on every edit of part one, because deleting from it must
            // disable continue even when part two is complete.
            final String recoveryCode = activationCode.getRawText();
            // Move focus to the second part once the first part is complete.
            if (recoveryCode.length() == RECOVERY_CODE_PART1_LENGTH) {
                // Example: typing the 15th character moves the cursor to part two.
                activationCode2.requestFocus();
            }

            String recoveryCode2 = activationCode2.getRawText();
            boolean recoveryCodeEntered = isRecoveryCodeEntered(recoveryCode2, recoveryCode);
            continueButton.setEnabled(recoveryCodeEntered);
        }

        @Override
        public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            //no op
        }

        @Override
        public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            // no op
        }
    }

    /**
     * Text change listener delegating operations to second code field.
     */
    private class ActivationCode2TextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            //no op
        }

        @Override
        public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            //no op
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            // When part two is emptied, for example by deleting back through it, focus returns to
            // part one so deletion can continue there.
            String recoveryCode2 = activationCode2.getRawText();
            if (recoveryCode2.isEmpty()) {
                activationCode.requestFocus();
            }

            String recoveryCode = activationCode.getRawText();

            boolean recoveryCodeEntered = isRecoveryCodeEntered(recoveryCode2, recoveryCode);
            continueButton.setEnabled(recoveryCodeEntered);

            // Once both parts are complete, focus moves to the newly enabled continue button.
            if(recoveryCodeEntered){
                continueButton.requestFocus();
            }
        }
    }


}
