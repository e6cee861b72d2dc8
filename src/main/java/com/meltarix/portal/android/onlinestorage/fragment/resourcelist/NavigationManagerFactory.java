/*
 * Builds a NavigationManager for a resource list, preferring one restored from a saved Bundle and
 * otherwise starting fresh at either the drive root or the trash. Both public entry points build
 * their root segment first and hand it to restoreOrCreate, which chooses between the restored
 * manager and a new one.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import android.content.Context;
import android.os.Bundle;

import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.BreadcrumbSegment;

class NavigationManagerFactory {

    NavigationManager restoreOrCreateRoot(Bundle savedInstanceState) {
        // The root segment is built before restoring is tried, so the aliases are read even when
        // saved state ends up being used.
        return restoreOrCreate(savedInstanceState, createRootSegment());
    }

    NavigationManager restoreOrCreate(Bundle savedInstanceState, BreadcrumbSegment rootSegment) {
        NavigationManager navigationManager = null;
        if (savedInstanceState != null) {
            navigationManager = NavigationManager.restore(savedInstanceState);
        }
        // A missing Bundle, a restore that returns null and a restored but empty manager all lead
        // to a new manager built on rootSegment.
        if (navigationManager == null || navigationManager.isEmpty()) {
            navigationManager = new NavigationManager(rootSegment);
        }
        return navigationManager;
    }

    private BreadcrumbSegment createRootSegment() {
        // The root segment pairs the root alias with "/" as its name.
        return BreadcrumbSegment.create(
            SmartDriveCommunicator.getAliases().getRoot(), "/");
    }

    NavigationManager restoreOrCreateTrash(Context context, Bundle savedInstanceState) {
        return restoreOrCreate(savedInstanceState, createTrashSegment(context));
    }

    private BreadcrumbSegment createTrashSegment(Context context) {
        // Unlike the root, the trash name comes from a string resource, which is why this path
        // needs a Context.
        return BreadcrumbSegment.create(
            SmartDriveCommunicator.getAliases().getTrash(), context.getString(R.string.cloud_drawer_menu_trash));
    }
}
