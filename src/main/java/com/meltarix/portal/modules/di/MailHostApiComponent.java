/*
 * Dagger subcomponent under MailHostApiScope that builds its bindings from MailHostApiModule,
 * exposes the HostApi and field-injects the two listed classes.
 */
package com.meltarix.portal.modules.di;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment;

import dagger.Subcomponent;

@MailHostApiScope
@Subcomponent(modules = MailHostApiModule.class)
public interface MailHostApiComponent {

    HostApi getHostApi();

    void inject(NewsPreferenceManager preferenceManager);
    void inject(AccountSettingsFragment fragment);
}
