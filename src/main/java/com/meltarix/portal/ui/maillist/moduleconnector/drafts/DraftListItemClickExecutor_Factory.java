/*
 * Builds DraftListItemClickExecutor objects from a MailComposeStarter provider, asking it once on
 * every get() and handing the result to the constructor through newInstance.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts;

import com.meltarix.portal.ui.maillist.MailComposeStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftListItemClickExecutor_Factory implements Factory<DraftListItemClickExecutor> {
  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  public DraftListItemClickExecutor_Factory(
      Provider<MailComposeStarter> mailComposeStarterProvider) {
    this.mailComposeStarterProvider = mailComposeStarterProvider;
  }

  @Override
  public DraftListItemClickExecutor get() {
    // Dagger factories are themselves providers, so MailComposeStarter_Factory.create() can serve
    // as the provider here; in that case every executor gets its own new starter.
    return newInstance(mailComposeStarterProvider.get());
  }

  public static DraftListItemClickExecutor_Factory create(
      Provider<MailComposeStarter> mailComposeStarterProvider) {
    return new DraftListItemClickExecutor_Factory(mailComposeStarterProvider);
  }

  public static DraftListItemClickExecutor newInstance(MailComposeStarter mailComposeStarter) {
    return new DraftListItemClickExecutor(mailComposeStarter);
  }
}
