package com.meltarix.portal.android.lib.moduleintegrator.module;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The drawer toggle a module's main fragment gives the host's toolbar.
 */
public class ModuleActionBarDrawerToggle extends ActionBarDrawerToggle {

    public ModuleActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                       int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    /**
     * Moves the toggle's icon as if the drawer were at the given offset (0 closed, 1 open).
     */
    public void performDrawerSlide(View drawerView, float slideOffset) {
        onDrawerSlide(drawerView, slideOffset);
    }
}
