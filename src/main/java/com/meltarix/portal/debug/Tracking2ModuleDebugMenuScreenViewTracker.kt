/*
 * Records one screen-view tracking event for the debug menu each time it is invoked. It builds
 * fresh mail-area, application-page event data and hands it to the module's collector under the
 * default account's uuid.
 */
package com.meltarix.portal.debug

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.tracking2.event.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.ContentName
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.PageType
import kotlinx.coroutines.CoroutineScope

/**
 * As a suspend (CoroutineScope) -> Unit, an instance can be passed wherever such a block is
 * expected and run within that scope.
 */
internal class Tracking2ModuleDebugMenuScreenViewTracker(
    private val module: Tracking2Module,
    private val defaultAccount: Account,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The event is tracked for the default account given at construction.
        module.collector.track(
            defaultAccount.uuid,
            ScreenViewEvent(
                eventData = EventData(
                    businessEventType = BusinessEventType.SCREEN_VIEW,
                    contentName = ContentName.DEBUG_MENU,
                    pageType = PageType.APPLICATION,
                    applicationArea = ApplicationArea.MAIL,
                )
            )
        )
    }
}
