package com.meltarix.portal.android.lib.architecture;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Adapters between LiveData and Reactive Streams. Publishers become a SingleLiveData that
 * subscribes only while it has active observers.
 */
public final class SingleLiveDataReactiveStreams {

    private SingleLiveDataReactiveStreams() {}

    /**
     * Creates a Publisher from the given {@link LiveData}. New values on the {@link LiveData} will
     * be delivered to the subscriber. Unsubscribing from the Publisher will remove the observer
     * from LiveData.
     *
     * @param lifecycle the lifecycle owner of the live data
     * @param liveData the live data to convert
     * @param <T> the type of data held by the live data
     * @return a Publisher which publishes the emissions of the LiveData
     */
    public static <T> Publisher<T> toPublisher(LifecycleOwner lifecycle, LiveData<T> liveData) {
        return new LiveDataPublisher<>(lifecycle, liveData);
    }

    /**
     * Creates a SingleLiveData from the Publisher. The publisher is subscribed when the LiveData
     * becomes active, and the subscription is cancelled when the LiveData becomes inactive.
     *
     * @param publisher the publisher to convert
     * @param <T> the type of data emitted by the publisher
     * @return a SingleLiveData that reflects the emissions of the publisher
     */
    public static <T> SingleLiveData<T> fromPublisher(Publisher<T> publisher) {
        return new PublisherSingleLiveData<>(publisher);
    }

    //----------------------------------------------------------------------------------------------
    // Private methods
    //----------------------------------------------------------------------------------------------

    /**
     * LiveData.observe is required to be called on the main thread, so the work is run directly
     * when already on the main thread and posted to it otherwise.
     */
    private static void executeOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            postToMainThread(runnable);
        }
    }

    private static void postToMainThread(Runnable runnable) {
        // A new Handler is made on every post. The runnable runs later on the main looper, so
        // callers must not assume it has run when this returns.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static boolean isMainThread() {
        // True only on the thread that owns the main looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    //----------------------------------------------------------------------------------------------
    // Inner classes
    //----------------------------------------------------------------------------------------------

    private static final class LiveDataPublisher<T> implements Publisher<T> {

        final LifecycleOwner mLifecycle;
        final LiveData<T> mLiveData;

        LiveDataPublisher(LifecycleOwner lifecycle, LiveData<T> liveData) {
            mLifecycle = lifecycle;
            mLiveData = liveData;
        }

        @Override
        public void subscribe(Subscriber<? super T> s) {
            s.onSubscribe(new LiveDataSubscription<>(s, mLifecycle, mLiveData));
        }

        /**
         * Apart from mCanceled, every field is used only on the main thread. request and cancel
         * hop there, and LiveData calls onChanged there.
         */
        static final class LiveDataSubscription<T> implements Subscription, Observer<T> {
            final Subscriber<? super T> mSubscriber;
            final LifecycleOwner mLifecycle;
            final LiveData<T> mLiveData;

            /**
             * Volatile because cancel and request can run on any thread and check this before
             * hopping to the main thread.
             */
            volatile boolean mCanceled;
            boolean mObserving;
            long mRequested;
            T mLatest;

            LiveDataSubscription(
                    Subscriber<? super T> subscriber, LifecycleOwner lifecycle, LiveData<T> liveData) {
                mSubscriber = subscriber;
                mLifecycle = lifecycle;
                mLiveData = liveData;
            }

            @Override
            public void onChanged(T t) {
                if (mCanceled) {
                    return;
                }
                // With no demand, only the newest value is held and older ones are dropped. With
                // demand 0, values A then B mean a later request(1) delivers only B.
                if (mRequested > 0) {
                    mLatest = null;
                    mSubscriber.onNext(t);
                    // Long.MAX_VALUE means unbounded demand and is never counted down.
                    if (mRequested != Long.MAX_VALUE) {
                        mRequested--;
                    }
                } else {
                    mLatest = t;
                }
            }

            @Override
            public void request(long n) {
                if (mCanceled) {
                    return;
                }
                executeOnMainThread(
                        () -> {
                            if (mCanceled) {
                                return;
                            }
                            // A non-positive request ends the subscription with an error instead
                            // of throwing to the caller.
                            if (n <= 0) {
                                mCanceled = true;
                                if (mObserving) {
                                    mLiveData.removeObserver(this);
                                    mObserving = false;
                                }

                                mLatest = null;
                                mSubscriber.onError(new IllegalArgumentException("Non-positive request"));
                                return;
                            }
                            // On overflow the request count saturates at Long.MAX_VALUE, which
                            // means an unbounded request.
                            mRequested = mRequested + n >= mRequested ? mRequested + n : Long.MAX_VALUE;
                            // The first request starts observing, tied to the owner's lifecycle.
                            // LiveData then calls onChanged with its current value, if it has one.
                            if (!mObserving) {
                                mObserving = true;
                                mLiveData.observe(mLifecycle, this);
                            } else if (mLatest != null) {
                                onChanged(mLatest);
                                mLatest = null;
                            }
                        });
            }

            @Override
            public void cancel() {
                if (mCanceled) {
                    return;
                }
                // The flag is set before the hop, so onChanged and request stop at once even if
                // observer removal runs later.
                mCanceled = true;
                executeOnMainThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (mObserving) {
                                    mLiveData.removeObserver(LiveDataSubscription.this);
                                    mObserving = false;
                                }
                                mLatest = null;
                            }
                        });
            }
        }
    }

    /**
     * Each activation subscribes with a fresh subscriber, and each deactivation cancels it. Values
     * emitted while inactive are not delivered.
     */
    private static class PublisherSingleLiveData<T> extends SingleLiveData<T> {

        private final Publisher<T> mPublisher;
        final AtomicReference<LiveDataSubscriber> mSubscriber;

        PublisherSingleLiveData(Publisher<T> publisher) {
            mPublisher = publisher;
            mSubscriber = new AtomicReference<>();
        }

        @Override
        protected void onActive() {
            super.onActive();
            LiveDataSubscriber subscriber = new LiveDataSubscriber();
            mSubscriber.set(subscriber);
            mPublisher.subscribe(subscriber);
        }

        @Override
        protected void onInactive() {
            super.onInactive();
            // getAndSet makes the cancel happen at most once. A subscriber that already completed
            // or failed has cleared itself, so it is skipped here.
            LiveDataSubscriber subscriber = mSubscriber.getAndSet(null);
            if (subscriber != null) {
                subscriber.cancelSubscription();
            }
        }

        /**
         * The subscriber is its own holder for the upstream Subscription, which stays null until
         * onSubscribe.
         */
        final class LiveDataSubscriber extends AtomicReference<Subscription>
                implements Subscriber<T> {

            @Override
            public void onSubscribe(Subscription s) {
                // For LiveData, we want them immediately
                if (compareAndSet(null, s)) {
                    // Unbounded demand, so the publisher is never throttled by this side.
                    s.request(Long.MAX_VALUE);
                } else {
                    // Only the first subscription is kept, and any further onSubscribe is
                    // cancelled.
                    s.cancel();
                }
            }

            @Override
            public void onNext(T t) {
                // postValue allows onNext from any thread. Values posted in quick succession can
                // collapse into the last one.
                postValue(t);
            }

            @Override
            public void onError(final Throwable t) {
                // Clears the slot only if it still holds this subscriber, leaving a newer one from
                // a later onActive untouched.
                mSubscriber.compareAndSet(this, null);
                executeOnMainThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Rethrown on the main thread, so an upstream error surfaces as an
                                // uncaught exception rather than a value.
                                throw new RuntimeException(
                                        "LiveData does not handle errors."
                                                + " Errors from publishers should be handled upstream and propagated as state",
                                        t);
                            }
                        });
            }

            @Override
            public void onComplete() {
                mSubscriber.compareAndSet(this, null);
            }

            public void cancelSubscription() {
                // Null if onSubscribe has not arrived yet; then there is nothing to cancel.
                Subscription s = get();
                if (s != null) {
                    s.cancel();
                }
            }
        }
    }
}
