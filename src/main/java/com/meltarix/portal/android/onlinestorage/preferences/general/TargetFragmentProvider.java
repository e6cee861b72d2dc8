package com.meltarix.portal.android.onlinestorage.preferences.general;

import androidx.fragment.app.Fragment;

/**
 * An activity that names the fragment its preference dialogs report back to.
 */
public interface TargetFragmentProvider {

    Fragment getTargetFragment();
}
