/*
 * Shows a locked-account dialog built from fixed string resources and, when the positive button is
 * pressed, opens a web page chosen by a brand number. newInstance stores the brand next to the
 * generic title, message and button arguments. onCreate reads the brand back and resolves
 * redirectUrl from string resources, and onPositiveButtonClicked hands that URL to an ACTION_VIEW
 * intent.
 */
package com.meltarix.portal.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.meltarix.portal.android.mail.dialog.GenericDialogFragment;

import de.web.mobile.android.mail.R;

public class AccountLockedDialogFragment extends GenericDialogFragment {
    public static final String TAG = "AccountLockedDialogFragment";
    /**
     * Argument key under which newInstance writes the brand and onCreate reads it.
     */
    public static final String BRAND = "BRAND";
    /**
     * Null until onCreate has run setRedirectUrlAccordingToBrand; the positive button handler
     * parses whatever value is here at click time.
     */
    protected String redirectUrl;

    public static AccountLockedDialogFragment newInstance(int brand, Context context) {
        AccountLockedDialogFragment accountLockedDialogFragment = new AccountLockedDialogFragment();
        Bundle arguments = getGenericArgsBundle(R.string.lockedAccountDialog_title,
                R.string.lockedAccountDialog_info_msg,
                R.string.lockedAccountDialog_info_customerCenter,
                R.string.lockedAccountDialog_closeText,
                false,
                context
        );
        // Kept in the fragment arguments, so the brand is still available when the framework
        // re-creates the fragment.
        arguments.putInt(BRAND, brand);

        accountLockedDialogFragment.setArguments(arguments);
        return accountLockedDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Bundle.getInt returns 0 when the key is missing, which selects the same link as brand 0.
        int brand = arguments.getInt(BRAND);

        setRedirectUrlAccordingToBrand(getActivity(),brand);
    }

    protected void setRedirectUrlAccordingToBrand(FragmentActivity activity, int brand) {
        // Brands 0 and 5 share one link, and 1, 6, 2 and 3 each have their own; any other number,
        // for example 4 or -1, falls to the default link.
        switch(brand){
            case 0:
            case 5:
                redirectUrl = activity.getString(R.string.lockedAccountDialog_link_GMX);
                break;
            case 1:
                redirectUrl = activity.getString(R.string.lockedAccountDialog_link_WEBDE);
                break;
            case 6:
                redirectUrl = activity.getString(R.string.lockedAccountDialog_link_GMX_COM);
                break;
            case 2:
                redirectUrl = activity.getString(R.string.lockedAccountDialog_link_MAILCOM);
                break;
            case 3:
                redirectUrl = activity.getString(R.string.lockedAccountDialog_link_EUE);
                break;

            default:
                redirectUrl = activity.getString(R.string.mobileAbuseRedirectLink);
        }
    }

    @Override
    protected void onPositiveButtonClicked() {
        super.onPositiveButtonClicked();
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The URL string from onCreate is parsed only here, so the link follows the brand the
        // dialog was created with.
        i.setData(Uri.parse(redirectUrl));
        startActivity(i);
    }

    @Override
    protected void onNegativeButtonClicked() {
        super.onNegativeButtonClicked();
    }
}
