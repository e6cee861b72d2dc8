package com.meltarix.portal.android.lib.moduleintegrator.module;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

/**
 * An Interface to describe the expected behavior for a Main Fragment of a module.
 */
public interface ModuleFragmentApi {

    /**
     * Returns the Fragment itself, so the host can add it to its layout while calling the module
     * through this interface.
     */
    Fragment getFragment();

    /**
     * Method used to handle back pressed in fragment.
     *
     * @return consumed
     */
    boolean onBackPressed();

    /**
     * Method used to notify the fragment that it is the main fragment displayed on the screen and the module tab was selected.
     */
    void onTabSelected();

    /**
     * Method used to notify the fragment that it is no longer the main fragment displayed on the screen because a new module tab was selected.
     */
    void onTabUnselected();

    /**
     * Get an event listener that allows the module to register/unregister for changes in the accounts.
     *
     * @return event listener
     */
    AccountUiEvents getAccountEventListener();

    /**
     * Gets the ModuleActionBarDrawerToggle, a class that takes care of the communication between the host DrawerLayout and the module ActionBar to inform the
     * modules, for example, when they should open/close the drawer.
     *
     * @param activity      ModuleActionBar will use the activity to find other needed entities such as the host DrawerLayout.
     * @param drawerLayout  Host DrawerLayout to be used in the module ActionBar.
     * @param toolbar       Host toolbar to be used by the module ActionBar.
     * @param openDrawerRes Descriptive string resource displayed in an accessibility overlay when the drawer is opened.
     * @param closeDrawer   Descriptive string resource displayed in an accessibility overlay when the drawer is closed.
     * @return ModuleActionBarDrawerToggle class that takes care of the communication between the host DrawerLayout and the module ActionBar
     */
    ModuleActionBarDrawerToggle getActionBarDrawerToggle(AppCompatActivity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerRes, int closeDrawer);

    /**
     * With this method, the fragment is notified about bottom navigation hidden events.
     */
    void onBottomNavigationHidden();

    /**
     * With this method, the fragment is notified about bottom navigation shown events.
     */
    void onBottomNavigationShown();

    /**
     * Method used to notify the fragment when the host app processes a deep link.
     *
     * @param activity the host activity
     * @param intent the intent from which the fragment should process data to
     * @return true if the navigation event was dispatched
     */
    boolean handleIntent(Activity activity, Intent intent);
}
