/*
 * Shows an informational dialog with a custom layout and two buttons. The positive button clears a
 * first-run flag in a private preferences file, and the negative button opens a fixed web page
 * through an ACTION_VIEW intent. newInstance passes 0 for the title and message ids and supplies
 * the content through getCustomView.
 */
package com.meltarix.portal.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.meltarix.portal.android.mail.dialog.GenericDialogFragment;

import de.web.mobile.android.mail.R;

public class EmailMadeInGermanyDialog extends GenericDialogFragment {
    public static final String TAG = "EmailMadeInGermanyDialog";
    private static final String MADE_IN_GERMANY_URL = "http://www.e-mail-made-in-germany.de/";

    public static EmailMadeInGermanyDialog newInstance(Context context) {
        EmailMadeInGermanyDialog dialog = new EmailMadeInGermanyDialog();
        dialog.setArguments(getGenericArgsBundle(0, 0, R.string.dialog_first_time_run_chips_button_ok,
                R.string.dialog_first_time_run_chips_button_more, false, context));
        return dialog;
    }

    @Override
    protected View getCustomView() {
        // Inflated with a null parent, so the root view's layout parameters are not applied from
        // any container.
        return getActivity().getLayoutInflater().inflate(R.layout.dialog_made_in_germany, null);
    }

    @Override
    protected void onPositiveButtonClicked() {
        final SharedPreferences deviceSpecificPreferences =
                getActivity().getSharedPreferences("com.meltarix.portal.k9ui.chips", Context.MODE_PRIVATE);

        if (deviceSpecificPreferences != null) {
            // Writing false marks the first run as done; apply() saves the change asynchronously
            // without blocking the click.
            deviceSpecificPreferences.edit().putBoolean("chipsFirstTimeRun", false).apply();
        }
    }

    @Override
    protected void onNegativeButtonClicked() {
        // If no app can handle the http URI, startActivity throws ActivityNotFoundException.
        Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MADE_IN_GERMANY_URL));
        startActivity(browseIntent);
    }
}
