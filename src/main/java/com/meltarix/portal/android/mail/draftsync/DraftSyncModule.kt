package com.meltarix.portal.android.mail.draftsync

import android.content.Context
import com.meltarix.portal.android.mail.draftsync.di.DaggerDraftSyncInjectionComponent
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncInjectionComponent
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncInjectionModule
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer

/**
 * The entry point of Draftsync library.
 *
 * @suppress
 */
class DraftSyncModule {
    companion object {

        /**
         * Lateinit fields are set only by init, so every getter throws
         * UninitializedPropertyAccessException if called before init has run.
         */
        private lateinit var component: DraftSyncInjectionComponent
        private lateinit var moduleAdapter: DraftSyncModuleAdapter
        private lateinit var draftOperationEnqueuer: DraftOperationEnqueuer

        /**
         * Initialises the library so that it is ready to use
         *
         * @param context the {@link Context} to retrieve needed dependencies
         * @param moduleAdapter the {@link DraftSyncModuleAdapter} for the library
         */
        @JvmStatic
        fun init(context: Context, moduleAdapter: DraftSyncModuleAdapter) {
            // The adapter is stored before the graph is built, so it is already set when the
            // module graph is created.
            Companion.moduleAdapter = moduleAdapter
            // A second init call builds a new graph and replaces the component and enqueuer;
            // callers holding earlier instances keep the old graph.
            component = DaggerDraftSyncInjectionComponent.builder()
                    .draftSyncInjectionModule(DraftSyncInjectionModule(context, moduleAdapter))
                    .build()
            // The enqueuer is fetched once here so getDraftSyncOperationEnqueuer returns the same
            // instance until the next init.
            draftOperationEnqueuer = component.getDraftSyncOperationEnqueuer()
        }

        /**
         * @return the {@link DraftSyncComponent} to hand out instances of the classes of the library
         */
        @JvmStatic
        fun getDraftSyncComponent(): DraftSyncComponent {
            return component
        }

        @JvmStatic
        fun getDraftSyncOperationEnqueuer(): DraftOperationEnqueuer {
            return draftOperationEnqueuer
        }
    }
}
