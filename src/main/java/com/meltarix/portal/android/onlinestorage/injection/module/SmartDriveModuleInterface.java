/*
 * Declares the provider methods that SmartDriveModule must implement, one per supplied type. It
 * has no public modifier, so only code in this package can refer to it.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

interface SmartDriveModuleInterface {
    TransferDatabaseHelper provideTransferDatabaseHelper(final Context context);

    /**
     * Takes an already built TransferDatabaseHelper instead of a Context, which makes the sync
     * helper depend on the transfer helper.
     */
    SyncDatabaseHelper provideSyncDatabaseAccessor(final TransferDatabaseHelper transferDatabaseHelper);

    PCLProvider providePCLProvider(final Context context);

    HeaderProvider provideHeaderProvider(final Context context);

    CloudCoreDataCleaner provideCloudCoreDataCleaner(Context context);
}
