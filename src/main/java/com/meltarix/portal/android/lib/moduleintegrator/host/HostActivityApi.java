package com.meltarix.portal.android.lib.moduleintegrator.host;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * An Interface to describe the expected behavior by a module for any hosting Activity.
 */
public interface HostActivityApi {

    /**
     * Method used to get current displayed Fragment.
     * @return Fragment
     */
    @Nullable
    Fragment getCurrentMainFragment();

    /**
     * Open drawer.
     */
    void openDrawer();

    /**
     * Close drawer.
     */
    void closeDrawer();

    /**
     * Check the current drawer
     * @return true if open, false otherwise
     */
    boolean isDrawerOpened();

    /**
     * Update the title of the app menu toolbar.
     * @param title title to set
     */
    void updateToolbarTitle(String title);

    /**
     * Update the title and subtitle of the app menu toolbar.
     * @param title    title to set
     * @param subTitle subTitle to set
     */
    void updateToolbarTitle(String title, String subTitle);

    /**
     * Method used to show or hide the navigation drawer.
     * @param enable flag for enabling the drawer
     */
    void enableDrawer(boolean enable);

    /**
     * Method used to switch the hamburger icon to back arrow icon.
     * @param showHamburger flag for enabling the hamburger icon in the toolbar or the back arrow
     */
    void showHamburger(boolean showHamburger);

    /**
     * Check visibility of unlock banner.
     * @return true if the unlock banner as the view is visible to user
     */
    boolean isShowingInterception();

    /**
     * Hide the bottom navigation view.
     */
    void hideBottomNavigation();

    /**
     * Show the bottom navigation view.
     */
    void showBottomNavigation();
}
