package com.meltarix.portal.android.lib.moduleintegrator.module;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The public fragments of a module: its main screen and its part of the navigation drawer.
 */
public interface Fragments {

    ModuleFragmentApi getMainFragment(Bundle bundle);

    Fragment getNavigationDrawerFragment(Bundle bundle);

    String getNavigationDrawerFragmentTag();
}
