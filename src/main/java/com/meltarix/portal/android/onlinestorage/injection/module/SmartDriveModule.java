/*
 * Supplies storage, networking and cleanup objects to a dependency graph: each @Provides method
 * builds a new object from the Android Context, except the sync helper, which is built on top of
 * the TransferDatabaseHelper that the graph already supplies. A companion factory class calls each
 * of these methods, one per supplied type.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.android.pcl.persistance.PclDatabaseProvider;
import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

import dagger.Provides;

/**
 * Module that provides the dependencies needed for the Smart drive.
 */
@dagger.Module
public class SmartDriveModule implements SmartDriveModuleInterface {
    @Provides
    @Override
    public TransferDatabaseHelper provideTransferDatabaseHelper(final Context context) {
        return new TransferDatabaseHelper(context);
    }

    @Provides
    @Override
    public SyncDatabaseHelper provideSyncDatabaseAccessor(final TransferDatabaseHelper transferDatabaseHelper) {
        return new SyncDatabaseHelper(transferDatabaseHelper);
    }

    @Provides
    @Override
    public PCLProvider providePCLProvider(final Context context) {
        // The database name is fixed, so every PCLProvider from this method wraps whatever
        // database PclDatabaseProvider returns for that one name.
        return new PCLProvider(PclDatabaseProvider.getInstance().getPclDatabase(context, "OnlineStoragePcl.db"));
    }

    @Provides
    @Override
    public HeaderProvider provideHeaderProvider(final Context context) {
        return new HeaderProvider(context);
    }

    @Override
    @Provides
    public CloudCoreDataCleaner provideCloudCoreDataCleaner(Context context) {
        return new CloudCoreDataCleaner(context);
    }
}
