/*
 * Contributes one MailListConnector per special folder into a Dagger Map<Int, MailListConnector>,
 * keyed by folder type. Key 1 is drafts and key 4 is outbox. Both connectors allow only DELETE and
 * SELECT_ALL. A lookup for any other folder type finds no entry and gets null from the map. Adding
 * a second provider with an existing key makes Dagger reject the graph at compile time.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.ui.maillist.MailListAction
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxFolderObserver
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxGetter
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxListItemClickExecutor
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntKey
import dagger.multibindings.IntoMap

/**
 * Each provider wires that folder's getter, deletion handler, observer and click executor into the
 * connector in constructor order.
 */
@Module
class MailListExtensionModule {

    // Map key is the drafts folder type
    @Provides
    @IntoMap
    @IntKey(1)
    fun provideDraftsFolderConnector(
        draftsGetter: DraftsGetter,
        draftsDeletionActionHandler: DraftsDeletionActionHandler,
        draftFolderObserver: DraftFolderObserver,
        draftItemClickExecutor: DraftListItemClickExecutor
    ) = MailListConnector(
        draftsGetter,
        draftsDeletionActionHandler,
        listOf(MailListAction.DELETE, MailListAction.SELECT_ALL),
        draftFolderObserver,
        draftItemClickExecutor
    )

    // Map key is the outbox folder type
    @Provides
    @IntoMap
    @IntKey(4)
    fun provideOutboxFolderConnector(
        outboxGetter: OutboxGetter,
        outboxDeletionActionHandler: OutboxDeletionActionHandler,
        outboxFolderObserver: OutboxFolderObserver,
        outboxItemClickExecutor: OutboxListItemClickExecutor
    ) = MailListConnector(
        outboxGetter,
        outboxDeletionActionHandler,
        listOf(MailListAction.DELETE, MailListAction.SELECT_ALL),
        outboxFolderObserver,
        outboxItemClickExecutor
    )
}
