/*
 * Supplies an AttachmentGalleryActivity with its view-model factory and tracker after the activity
 * already exists, working as a Dagger MembersInjector. The constructor, reached directly or
 * through create, stores two providers. injectMembers resolves each provider and hands the value
 * to a static setter that writes straight into the activity's field, so those fields must be
 * reachable from this package.
 */
package com.meltarix.portal.ui.attachment.preview;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentGalleryActivity_MembersInjector implements MembersInjector<AttachmentGalleryActivity> {
  private final Provider<AttachmentViewModelFactory> viewModelFactoryProvider;

  private final Provider<Tracker> trackerHelperProvider;

  public AttachmentGalleryActivity_MembersInjector(
      Provider<AttachmentViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<AttachmentGalleryActivity> create(
      Provider<AttachmentViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerHelperProvider) {
    return new AttachmentGalleryActivity_MembersInjector(viewModelFactoryProvider, trackerHelperProvider);
  }

  @Override
  public void injectMembers(AttachmentGalleryActivity instance) {
    // Each provider is resolved once per injectMembers call, viewModelFactory first and
    // trackerHelper second. Whether repeated injections share an instance depends on how each
    // provider's binding is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  public static void injectViewModelFactory(AttachmentGalleryActivity instance,
      AttachmentViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackerHelper(AttachmentGalleryActivity instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
