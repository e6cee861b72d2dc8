package com.meltarix.portal.android.onlinestorage.search;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class EventBusToRxJavaConverter {
    public <K> Flowable<K> observeEventBus(final Class<K> type) {
        return observeEventBus(type, false);
    }

    /**
     * Observes the default {@link EventBus} as a stream and filters out any events other than the given {@code type}.
     * <p>
     *     An observer is registered in the {@link EventBus} when the returned {@link Flowable} is subscribed
     *     and unregistered again when the subscription is cancelled.
     * @param type Type of event that is observed
     * @param observeStickyEvents - when {@code true}, sticky events of the {@link EventBus} are observed.
     * @param <K> Class to be observed by created Flowable
     * @return Flowable with events other than type of {@code type} filtered out.
     */
    public <K> Flowable<K> observeEventBus(final Class<K> type, final boolean observeStickyEvents) {
        // LATEST keeps only the newest undelivered event when the subscriber falls behind, so
        // older bus events can be dropped.
        return Flowable.create(
                emitter -> {
                    GreenDaoEventBusObserver<K> observer;

                    if (observeStickyEvents) {
                        observer = new StickyEventBusObserver<>(type, emitter::onNext);
                    }
                    else {
                        observer = new NotStickyEventBusObserver<>(type, emitter::onNext);
                    }
                    // Registration happens per subscription, so two subscribers to one Flowable
                    // register two separate observers on the default bus.
                    EventBus.getDefault().register(observer);
                    Timber.d("Starting observing EventBus events of type: %s", type);

                    GreenDaoEventBusObserver<K> finalObserver = observer;
                    // Unregistering on cancel keeps the observer from staying on the bus for the
                    // life of the process after the stream ends.
                    emitter.setCancellable(() -> {
                        EventBus.getDefault().unregister(finalObserver);
                        Timber.d("Stopped observing EventBus events of type: %s", type);
                    });
                }, BackpressureStrategy.LATEST);
    }

    /**
     * Shared base that forwards only events whose runtime class is type or a subtype; anything
     * else is ignored.
     */
    static class GreenDaoEventBusObserver<T> {
        private final Class<T> type;
        private final AsyncCallback<T> callback;

        GreenDaoEventBusObserver(Class<T> type, AsyncCallback<T> callable) {
            this.type = type;
            this.callback = callable;
        }

        void handleEvent(T event) {
            // Needed because the erased generic onEvent parameter makes the bus deliver a wider
            // range of events than K.
            if (type.isAssignableFrom(event.getClass())) {
                callback.onSuccess(event);
            }
        }
    }

    private interface AsyncCallback<T> {
        void onSuccess(T item);
    }

    /**
     * With sticky = true, the last posted sticky event of a matching type is delivered right when
     * registering, before any new posts.
     */
    public static class StickyEventBusObserver<T> extends GreenDaoEventBusObserver<T> {
        StickyEventBusObserver(Class<T> type, AsyncCallback<T> callable) {
            super(type, callable);
        }

        @Subscribe(sticky = true)
        @SuppressWarnings("unused")
        public void onEvent(T event) {
            handleEvent(event);
        }
    }

    public static class NotStickyEventBusObserver<T> extends GreenDaoEventBusObserver<T> {
        NotStickyEventBusObserver(Class<T> type, AsyncCallback<T> callable) {
            super(type, callable);
        }

        @Subscribe
        @SuppressWarnings("unused")
        public void onEvent(T event) {
            handleEvent(event);
        }
    }
}
