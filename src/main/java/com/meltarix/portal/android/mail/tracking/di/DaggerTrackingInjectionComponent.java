/*
 * Builds the tracking object graph from one TrackingInjectionModule and hands out the Tracker, the
 * reach tracker, the module adapter and the Brain endpoint. The Builder takes the module, build()
 * checks that it was set, and the constructor runs initialize(), which wraps each factory in a
 * Provider and wires the providers into one another. Nothing is created during initialize(). Each
 * object is made on the first get() of its provider, which then pulls in its own dependencies
 * through the providers it was given. Each component instance therefore owns its own set of cached
 * instances, and scoped providers return the same object to every later caller.
 */
package com.meltarix.portal.android.mail.tracking.di;

import android.content.Context;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker;
import com.meltarix.portal.android.mail.tracking.PixelSender;
import com.meltarix.portal.android.mail.tracking.PixelSender_Factory;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;
import com.meltarix.portal.android.mail.tracking.brain.BrainDatabase;
import com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEventDao;
import com.meltarix.portal.android.mail.tracking.endpoints.BrainEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.InfOnlineTrackerEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.ToastDisplayingEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint;
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider;
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider_Factory;
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider;
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider_Factory;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationEnqueuer;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationEnqueuer_Factory;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationFactory;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationFactory_Factory;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationQueueDependencyHandler_Factory;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationQueueModuleAdapter_Factory;
import com.meltarix.portal.android.mail.tracking.operationqueue.RetryPixelSendingScheduler;
import com.meltarix.portal.android.mail.tracking.operationqueue.RetryPixelSendingScheduler_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({"checkstyle:linelength", "checkstyle:typename"})
public final class DaggerTrackingInjectionComponent implements TrackingInjectionComponent {

	// Context from the module, cached by SingleCheck after the first call and shared by the user
	// agent id, database, retry scheduler, queue handle and tracker.
	private Provider<Context> provideContextProvider;

	private Provider<TrackingModuleAdapter> provideModuleAdapterProvider;

	private Provider<UserAgentIdProvider> userAgentIdProvider;

	private Provider<BrainDatabase> provideBrainDatabaseProvider;

	private Provider<BrainTrackingEventDao> provideDatabaseDaoProvider;

	private Provider<TimeProvider> timeProvider;

	private Provider<OkHttpClient> provideOkHttpClientProvider;

	// One PixelSender per component, shared by every PixelOperationFactory built from
	// pixelOperationFactoryProvider.
	private Provider<PixelSender> pixelSenderProvider;

	// Unscoped, so each get() builds a new PixelOperationFactory, although each one receives the
	// same cached PixelSender.
	private Provider<PixelOperationFactory> pixelOperationFactoryProvider;

	// Unscoped as well, so each get() builds a new scheduler.
	private Provider<RetryPixelSendingScheduler> retryPixelSendingSchedulerProvider;

	private Provider<OperationQueueHandle> provideTrackingOperationQueueHandleProvider;

	private Provider<OperationQueue> provideTrackingOperationQueueProvider;

	private Provider<PixelOperationEnqueuer> pixelOperationEnqueuerProvider;

	private Provider<BrainEndpoint> provideBrainEndpointProvider;

	private Provider<TropEndpoint> provideTropEndpointProvider;

	private Provider<ToastDisplayingEndpoint> provideToastEndpointProvider;

	private Provider<TrackerEndpoint> provideReachTrackerEndpointProvider;

	private Provider<Tracker> provideTrackerProvider;

	private Provider<InfOnlineReachTracker> provideReachTrackerProvider;

	private DaggerTrackingInjectionComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	// Assignment order matters because each factory captures the provider objects it is given at
	// that moment. A provider must be assigned before it is handed on. A field that is still null
	// here would throw NullPointerException only later, on the first get(). For this reason
	// provideReachTrackerProvider is set before the endpoint that uses it, even though its field
	// is declared last.
	private void initialize(final Builder builder) {
		// SingleCheck caches the first result without locking, so a racing first call on another
		// thread may also run the module method. After that, one result is kept.
		this.provideContextProvider = SingleCheck.provider(TrackingInjectionModule_ProvideContextFactory.create(builder.trackingInjectionModule));
		this.provideModuleAdapterProvider = SingleCheck.provider(TrackingInjectionModule_ProvideModuleAdapterFactory.create(builder.trackingInjectionModule));
		// DoubleCheck locks on first use, so the wrapped factory runs at most once and every
		// caller gets the same instance.
		this.userAgentIdProvider = DoubleCheck.provider(UserAgentIdProvider_Factory.create(provideContextProvider));
		this.provideBrainDatabaseProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideBrainDatabaseFactory.create(builder.trackingInjectionModule, provideContextProvider));
		// The DAO comes from the DoubleCheck-wrapped database, so all DAO access goes through one
		// database instance.
		this.provideDatabaseDaoProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideDatabaseDaoFactory.create(builder.trackingInjectionModule, provideBrainDatabaseProvider));
		this.timeProvider = SingleCheck.provider(TimeProvider_Factory.create());
		this.provideOkHttpClientProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideOkHttpClientFactory.create(builder.trackingInjectionModule));
		// The sender is built once from the single OkHttp client and the time provider.
		this.pixelSenderProvider = DoubleCheck.provider(PixelSender_Factory.create(provideOkHttpClientProvider, timeProvider));
		this.pixelOperationFactoryProvider = PixelOperationFactory_Factory.create(pixelSenderProvider);
		this.retryPixelSendingSchedulerProvider = RetryPixelSendingScheduler_Factory.create(provideContextProvider);
		// The handle receives providers rather than instances for pixel operation factories and
		// retry schedulers. The dependency handler and module adapter factories are not wrapped in
		// a caching provider here. DoubleCheck keeps one handle, and the queue on the next line is
		// taken from it once.
		this.provideTrackingOperationQueueHandleProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideTrackingOperationQueueHandleFactory.create(builder.trackingInjectionModule, provideContextProvider, pixelOperationFactoryProvider, PixelOperationQueueDependencyHandler_Factory.create(), retryPixelSendingSchedulerProvider, PixelOperationQueueModuleAdapter_Factory.create()));
		this.provideTrackingOperationQueueProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideTrackingOperationQueueFactory.create(builder.trackingInjectionModule, provideTrackingOperationQueueHandleProvider));
		// The enqueuer pairs a provider of new pixel operation factories with the single tracking
		// operation queue.
		this.pixelOperationEnqueuerProvider = DoubleCheck.provider(PixelOperationEnqueuer_Factory.create(pixelOperationFactoryProvider, provideTrackingOperationQueueProvider));
		// The first get() here creates the adapter, the user agent id, the database and DAO, the
		// time provider, the OkHttp client, the pixel sender and the operation queue chain behind
		// the enqueuer.
		this.provideBrainEndpointProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideBrainEndpointFactory.create(builder.trackingInjectionModule, provideModuleAdapterProvider, userAgentIdProvider, provideDatabaseDaoProvider, timeProvider, pixelOperationEnqueuerProvider));
		this.provideTropEndpointProvider = SingleCheck.provider(TrackingInjectionModule_ProvideTropEndpointFactory.create(builder.trackingInjectionModule, provideModuleAdapterProvider));
		this.provideToastEndpointProvider = SingleCheck.provider(TrackingInjectionModule_ProvideToastEndpointFactory.create(builder.trackingInjectionModule));
		// The reach tracker is DoubleCheck-scoped, so getReachTracker() and the reach tracker
		// endpoint share one instance.
		this.provideReachTrackerProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideReachTrackerFactory.create(builder.trackingInjectionModule, provideModuleAdapterProvider));
		this.provideReachTrackerEndpointProvider = SingleCheck.provider(TrackingInjectionModule_ProvideReachTrackerEndpointFactory.create(builder.trackingInjectionModule, provideReachTrackerProvider));
		// The Tracker is the root of the graph. Its first get() pulls in every endpoint and,
		// through the Brain endpoint, the whole pixel queue chain.
		this.provideTrackerProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideTrackerFactory.create(builder.trackingInjectionModule, provideContextProvider, provideModuleAdapterProvider, provideBrainEndpointProvider, provideTropEndpointProvider, provideToastEndpointProvider, provideReachTrackerEndpointProvider));
	}

	@Override
	public Tracker getTracker() {
		// Repeated calls return the same Tracker, because its provider is DoubleCheck-wrapped.
		return provideTrackerProvider.get();
	}

	@Override
	public InfOnlineReachTracker getReachTracker() {
		// Returns the same reach tracker that the Tracker's reach tracker endpoint was built with,
		// because both draw on one DoubleCheck provider.
		return provideReachTrackerProvider.get();
	}

	@Override
	public TrackingModuleAdapter getTrackingModuleAdapter() {
		// Once the SingleCheck cache is filled, this is the same adapter that was passed to the
		// endpoints and the tracker.
		return provideModuleAdapterProvider.get();
	}

	@Override
	public BrainEndpoint getBrainEndpoint() {
		// The same Brain endpoint instance that the Tracker was built with.
		return provideBrainEndpointProvider.get();
	}

	@Override
	public void inject(InfOnlineReachTracker infOnlineReachTracker) {

	}

	@Override
	public void inject(InfOnlineTrackerEndpoint endpoint) {

	}

	// Collects the one required module before the component can be built.
	public static final class Builder {

		private TrackingInjectionModule trackingInjectionModule;

		private Builder() {
		}

		public Builder trackingInjectionModule(TrackingInjectionModule trackingInjectionModule) {
			// A null argument is rejected at once with NullPointerException rather than at build
			// time. Calling this again replaces the module.
			this.trackingInjectionModule = Preconditions.checkNotNull(trackingInjectionModule);
			return this;
		}

		public TrackingInjectionComponent build() {
			// Throws IllegalStateException naming TrackingInjectionModule when the setter was
			// never called.
			Preconditions.checkBuilderRequirement(trackingInjectionModule, TrackingInjectionModule.class);
			return new DaggerTrackingInjectionComponent(this);
		}
	}
}
