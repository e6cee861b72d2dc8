package com.meltarix.portal.android.lib.moduleintegrator.module;

/**
 * Marks the fragment a module shows in the host's navigation drawer
 * (see {@link Fragments#getNavigationDrawerFragment}).
 */
public interface NavigationDrawerFragmentApi {
}
