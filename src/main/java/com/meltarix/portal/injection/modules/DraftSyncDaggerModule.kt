/*
 * Bridges the draft sync feature into this graph. The enqueuer and the DraftRepo are taken from
 * DraftSyncModule's static accessors on every request instead of being built by Dagger.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer
import dagger.Module
import dagger.Provides

@Module
class DraftSyncDaggerModule {

    @Provides
    fun provideDraftSyncEnqueuer(): DraftOperationEnqueuer = DraftSyncModule.getDraftSyncOperationEnqueuer()

    @Provides
    fun provideDraftRepo(): DraftRepo = DraftSyncModule.getDraftSyncComponent().draftRepo
}
