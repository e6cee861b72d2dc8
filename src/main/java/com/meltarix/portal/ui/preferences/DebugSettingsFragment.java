/*
 * Debug settings screen. It loads its preference entries from an XML resource, pulls its
 * dependencies from the application component and wires two entries. Turning the logging
 * preference on or off shows a snackbar that can restart the app process. The feedback entry opens
 * a multi-choice dialog whose ticks collect labels in selectedItems. Sending gathers the matching
 * files, builds the feedback text on a background thread and then launches a mail intent on the
 * main thread. selectedItems is cleared on resume and on abort, and the feedback subscription is
 * disposed in onDestroy.
 */
package com.meltarix.portal.ui.preferences;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.debug.AppSettingsModule;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.ui.compose.FeedbackBuilder;
import com.meltarix.portal.ui.compose.MailFeedbackIntentHelper;

import de.web.mobile.android.mail.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

public class DebugSettingsFragment extends PreferenceFragmentCompat {

    public static final String DEBUG_LOGGING_PREF = "debug_logging";
    public static final String EXTENDED_FEEDBACK_MAIL_PREF = "extended_feedback_mail";

    private static final String EXTRA_IS_EXTENDED_FEEDBACK = "is_extended_feedback";
    protected AppSettingsModule appSettingsModule;
    protected FeedbackBuilder mailFeedbackBuilder;
    protected OneInboxPreferences oneInboxPreferences;
    /**
     * Labels shown in the dialog. The dialog's checkbox index maps back into this array, and the
     * chosen labels are what DebugFileProvider.debugFiles receives.
     */
    private final CharSequence[] items = new CharSequence[]{"Logfile", "MailDatabase"};
    /**
     * A set, so ticking, unticking and ticking the same entry again leaves exactly one copy of it.
     */
    private final Set<CharSequence> selectedItems = new HashSet<>();
    private Disposable disposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.debug_settings);

        // Injection must finish before any click handler runs, because sendExtendedFeedback reads
        // mailFeedbackBuilder.
        ComponentProvider.getApplicationComponent().inject(this);

        // findPreference returns null when the key is missing from debug_settings. Both keys must
        // therefore exist in that XML, or the listener calls throw.
        final Preference extendedFeedbackMail = findPreference(EXTENDED_FEEDBACK_MAIL_PREF);
        extendedFeedbackMail.setOnPreferenceClickListener(preference -> {
            showExtendedFeedbackDialog();
            return true;
        });
        // The listener's return value of true lets the new value be stored, whether or not the
        // user then taps restart.
        findPreference(DEBUG_LOGGING_PREF).setOnPreferenceChangeListener((preference, o) -> {
            return showSnackBarForRebirth();
        });
    }

    private boolean showSnackBarForRebirth() {
        // LENGTH_INDEFINITE keeps the snackbar visible until the action is tapped or the snackbar
        // is dismissed.
        ColoredSnackbar.make(requireView(), R.string.debug_restart_snackbar_text, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.debug_restart_snackbar_action_text, view -> {
                    triggerRebirth(requireContext());
                }).show();

        return true;
    }

    private void showExtendedFeedbackDialog() {
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.debug_extended_feedback_title)
                .setMultiChoiceItems(items, null, (d, which, isChecked) -> {
                    if (isChecked) {
                        selectedItems.add(items[which]);
                    } else {
                        selectedItems.remove(items[which]);
                    }
                })
                .setPositiveButton(R.string.send_action, ((dialog, which) -> sendExtendedFeedback()))
                .setNegativeButton(R.string.alert_abort, (dialog, which) -> selectedItems.clear())
                .setCancelable(false)
                .create().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets any selection left from an earlier dialog each time the screen returns to the
        // foreground.
        selectedItems.clear();
    }

    /**
     * Left empty because the preferences are already added from the resource in onCreate.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    private void sendExtendedFeedback() {
        // Returns without sending if the fragment is no longer attached, since the file lookup and
        // the intent both need an activity.
        if (getActivity() == null) {
            return;
        }
        final ArrayList<Uri> uris = DebugFileProvider.debugFiles(getActivity(), selectedItems);

        // getFeedbackText runs on the io scheduler and the intent is built on the main thread. Any
        // error goes to Timber, and no mail screen opens in that case.
        disposable = Single.fromCallable(() -> mailFeedbackBuilder.getFeedbackText())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((feedbackText) -> {
                    final Intent intent = new MailFeedbackIntentHelper().getFeedbackIntent(getActivity(), feedbackText);
                    // Files are attached only when at least one was found, so an empty selection
                    // sends text alone.
                    if (!uris.isEmpty()) {
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    }
                    intent.putExtra(EXTRA_IS_EXTENDED_FEEDBACK, true);
                    startActivity(intent);
                }, Timber::e);
    }

    /**
     * Builds a restart-task intent for the package's launch activity, starts it, then ends the
     * current process with exit code 0 so the app comes back in a new process.
     */
    private static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        ComponentName componentName = intent.getComponent();
        Intent mainIntent = Intent.makeRestartActivityTask(componentName);
        context.startActivity(mainIntent);
        Runtime.getRuntime().exit(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending subscription from calling startActivity after the fragment is
        // gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
