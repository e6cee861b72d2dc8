/*
 * Dagger module that builds the app's HTTP stack and the communicator objects that use it. The
 * base OkHttpClient, published under the name "base", gets a connection pool, fixed timeouts and a
 * RequestsInterceptor. provideOkHttpClient derives the unqualified client from the base one by
 * appending every interceptor contributed to the Set<Interceptor> multibinding. The "nonRedirect"
 * client is in turn derived from that unqualified client. MailCommunicatorProvider receives the
 * unqualified client, while NetworkCommunicatorProvider is taken from the authentication component
 * rather than built here.
 */
package com.meltarix.portal.injection.modules;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.rest.RequestsInterceptor;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authentication.AuthenticationModule;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.TrafficControlProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.MobileContextListener;
import com.meltarix.portal.network.interceptor.AppMonNetworkInterceptor;
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor;
import com.meltarix.portal.util.TimeProvider;

import dagger.Lazy;
import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Provide OkHttpClient instance.
 */
@dagger.Module
@SuppressLint("LogNotTimber")
public class NetworkModule {

    /**
     * Seconds used for the write, read and connect timeouts of the base client; clients derived
     * through newBuilder inherit them.
     */
    private static final int OKHTTP_DEFAULT_TIMEOUT = 32;
    /**
     * Upper bound on idle connections kept in the shared pool; idle connections beyond it are
     * evicted.
     */
    private static final int MAX_IDLE_CONNECTIONS = 5;
    /**
     * Minutes an idle pooled connection is kept; the unit comes from TimeUnit.MINUTES at the
     * ConnectionPool call, not from this constant.
     */
    private static final int KEEP_ALIVE_DURATION = 5;

    @Provides
    NetworkCommunicatorProvider provideNetworkCommunicatorProvider() {
        // Returns whatever instance the authentication component provides instead of constructing
        // one, so that component must be available when this binding is first requested.
        return AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider();
    }

    @Provides
    NetworkCommunicatorProvider.MobileContextListener provideMobileContextListener(final Preferences preferences, final MailModuleTracker trackerHelper, final PayMailManager payMailManager, final OneInboxRampUpManager oneInboxRampUpManager, final FeatureManager featureManager) {
        // The method has no scope annotation, so each request builds a new MobileContextListener
        // from the five injected collaborators.
        return new MobileContextListener(preferences, trackerHelper, payMailManager, oneInboxRampUpManager, featureManager);
    }

    @Provides
    MailCommunicatorProvider provideMailCommunicatorProvider(
            final Lazy<NetworkCommunicatorProvider> networkCommunicatorProvider,
            final OkHttpClient okHttpClient,
            final Context applicationContext,
            final TrafficControlProvider trafficControlProvider,
            final TimeProvider timeProvider,
            final Preferences preferences) {
        // The Lazy defers resolving NetworkCommunicatorProvider, and with it the call into the
        // authentication component, until MailCommunicatorProvider first asks for it.
        return new MailCommunicatorProvider(networkCommunicatorProvider, okHttpClient, applicationContext, trafficControlProvider, timeProvider, preferences);
    }


    @Provides
    @Named("base")
    OkHttpClient providesBaseOkHttpClient(final Context context) {

        // Every client derived from this one through newBuilder shares this connection pool, so
        // the derived clients do not open separate pools.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // RequestsInterceptor is added here, before the multibound interceptors appended in
        // provideOkHttpClient, so it comes first in the derived clients' interceptor chain.
        builder.connectionPool(new ConnectionPool(MAX_IDLE_CONNECTIONS, KEEP_ALIVE_DURATION, TimeUnit.MINUTES))
                .writeTimeout(OKHTTP_DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(OKHTTP_DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(OKHTTP_DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new RequestsInterceptor(context));

        return builder.build();
    }

    @Provides
    OkHttpClient provideOkHttpClient(@Named("base") final OkHttpClient client, final Set<Interceptor> interceptorsSet) {
        // newBuilder copies the base configuration, including its interceptor list, so the loop
        // appends to that list; the base client itself stays unchanged.
        final OkHttpClient.Builder builder = client.newBuilder();
        // An empty set leaves the derived client with exactly the base client's interceptors.
        for (Interceptor interceptor : interceptorsSet) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();

    }

    @Provides
    @Named("nonRedirect")
    OkHttpClient provideNonRedirectOkHttpClient(final OkHttpClient client) {
        // The parameter is the unqualified client, so this client keeps all multibound
        // interceptors; only redirect following is turned off, which hands 3xx responses back to
        // the caller.
        return client.newBuilder().followRedirects(false).build();
    }

    // region Interceptors
    @Provides
    @ElementsIntoSet
    Set<Interceptor> provideAppMonInterceptor(MailAppMonProxy mailAppMonProxy, final FeatureManager featureManager) {
        // The flag is read when the set is built, so changing APP_MON affects only clients built
        // afterwards.
        if (featureManager.isFeatureEnabled(FeatureEnum.APP_MON)) {
            return Collections.singleton(new AppMonNetworkInterceptor(mailAppMonProxy));
        }
        // An empty set adds nothing to the multibinding; a null return would fail the factory's
        // null check instead.
        return Collections.emptySet();
    }

    @Provides
    @ElementsIntoSet
    Set<Interceptor> provideHttpLoggingInterceptor() {
        // Contributes no elements, so no logging interceptor reaches the client.
        return Collections.emptySet();
    }

    private static void logHttpMessage(String message) {
        // Writes at verbose level under the tag HttpLogger through android.util.Log.
        Log.v("HttpLogger", message);
    }

    @Provides
    @ElementsIntoSet
    Set<Interceptor> provideTrafficControlInterceptor(final TrafficControlProvider trafficControlProvider, final MailAppMonProxy appMonProxy, final FeatureManager featureManager) {
        // Contributed without any flag check; the feature manager is handed to the interceptor, so
        // any flag handling happens inside it.
        return Collections.singleton(new TrafficControlInterceptor(trafficControlProvider, appMonProxy, featureManager));
    }
    // endregion

}
