/*
 * Passes two objects from the mail sync component into this graph, both fetched through
 * MailSyncModule.getMailSyncComponent(), which must work before either is injected.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.mailsync.MailSyncModule
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation

import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class MailSyncDaggerModule {

    @Provides
    fun provideListSmartFolderOperation(): ListSmartFolderOperation {
        return MailSyncModule.getMailSyncComponent().getListSmartFolderOperation()
    }

    /**
     * Reusable lets Dagger keep a returned adapter, while the operation is fetched again for each
     * injection.
     */
    @Reusable
    @Provides
    fun provideMailSyncModuleAdapter(): MailSyncModuleAdapter {
        return MailSyncModule.getMailSyncComponent().getMailSyncModuleAdapter()
    }
}
