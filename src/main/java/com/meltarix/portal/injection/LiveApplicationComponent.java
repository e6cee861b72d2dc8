/*
 * Declares the Dagger component that joins 25 modules into one object graph and exposes that graph
 * as an ApplicationComponent. Creator.create builds it through Dagger's builder. It hands over
 * instances for ten of the modules and passes the application only to ApplicationModule.
 */
package com.meltarix.portal.injection;

import android.app.Application;

import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DatabaseDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailTrustedDialogModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SyncModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.injection.modules.VirtualFolderModule;

import dagger.Component;

/**
 * Every binding that any listed module provides is visible to the whole graph, so two modules
 * providing the same unqualified type would clash. Adding a module to this list is what makes its
 * bindings injectable through ApplicationComponent.
 */
@Component(
        modules = {
                ApplicationModule.class,
                NetworkModule.class,
                AppWidgetModule.class,
                TrackerModule.class,
                DeveloperModule.class,
                CocosModule.class,
                OnboardingWizardCocosModule.class,
                FAQCocosModule.class,
                MailSearchModule.class,
                ComposeDaggerModule.class,
                PgpDaggerModule.class,
                DraftSyncDaggerModule.class,
                MailOperationQueueModule.class,
                AppMonModule.class,
                TrackAndTraceModule.class,
                DatabaseDaggerModule.class,
                MailTrustedDialogModule.class,
                SyncModule.class,
                VirtualFolderModule.class,
                LoginDaggerModule.class,
                OutboxSyncDaggerModule.class,
                MailSyncDaggerModule.class,
                MailListExtensionModule.class,
                SecurityVerificationDaggerModule.class,
                Tracking2DaggerModule.class
        }
)
public interface LiveApplicationComponent extends ApplicationComponent {

    // Groups the builder call behind one static method, and its private constructor keeps it from
    // being instantiated.
    class Creator {

        private Creator() {

        }

        /**
         * Takes a plain Application, which only ApplicationModule receives. Each call builds a
         * separate graph, so component-scoped instances are not shared between two results of this
         * method.
         */
        public static LiveApplicationComponent create(Application application) {
            // Only ten modules get instances from this code, and the other fifteen in the
            // annotation are not set. The builder must create those itself, or they must need no
            // instance. build() fails if one of them needs an instance it cannot make.
            return DaggerLiveApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(application))
                    .networkModule(new NetworkModule())
                    .appWidgetModule(new AppWidgetModule())
                    .trackerModule(new TrackerModule())
                    .developerModule(new DeveloperModule())
                    .draftSyncDaggerModule(new DraftSyncDaggerModule())
                    .trackAndTraceModule(new TrackAndTraceModule())
                    .mailTrustedDialogModule(new MailTrustedDialogModule())
                    .loginDaggerModule(new LoginDaggerModule())
                    .tracking2DaggerModule(new Tracking2DaggerModule())
                    .build();
        }
    }
}
