package com.meltarix.portal.android.lib.commands;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Runs commands on the io scheduler and reports their outcome on the main thread. A failure
 * without an error callback is logged.
 */
public class RxCommandExecutor {

    private final Scheduler workScheduler;
    private final Scheduler resultScheduler;

    public RxCommandExecutor() {
        this(Schedulers.io(), AndroidSchedulers.mainThread());
    }

    public RxCommandExecutor(Scheduler workScheduler, Scheduler resultScheduler) {
        this.workScheduler = workScheduler;
        this.resultScheduler = resultScheduler;
    }

    public Disposable execute(CompletableCommand command) {
        return execute(command, () -> { });
    }

    public Disposable execute(CompletableCommand command, Action onComplete) {
        return execute(command, onComplete, new LogErrorAction(command));
    }

    public Disposable execute(CompletableCommand command, Action onComplete, Consumer<Throwable> onError) {
        return Completable.fromAction(command::doCommand)
                .subscribeOn(workScheduler)
                .observeOn(resultScheduler)
                .subscribe(onComplete, onError);
    }

    public <T> Disposable execute(Command<T> command) {
        return execute(command, result -> { });
    }

    public <T> Disposable execute(Command<T> command, Consumer<T> onSuccess) {
        return execute(command, onSuccess, new LogErrorAction(command));
    }

    public <T> Disposable execute(Command<T> command, Consumer<T> onSuccess, Consumer<Throwable> onError) {
        return asyncObservable(command)
                .observeOn(resultScheduler)
                .subscribe(onSuccess, onError);
    }

    /**
     * @return an Observable that runs the command on the io scheduler when subscribed and emits
     * its result (a null result is an error, as Rx carries no nulls).
     */
    public <T> Observable<T> asyncObservable(Command<T> command) {
        return Observable.fromCallable(command::doCommand).subscribeOn(workScheduler);
    }

    /**
     * @return a Completable that runs the command on the io scheduler when subscribed.
     */
    public Completable asyncObservable(CompletableCommand command) {
        return Completable.fromAction(command::doCommand).subscribeOn(workScheduler);
    }

    /**
     * Logs the failure of a command, naming its source.
     */
    public static class LogErrorAction implements Consumer<Throwable> {

        private final Object source;

        public LogErrorAction(Object source) {
            this.source = source;
        }

        @Override
        public void accept(Throwable throwable) {
            Timber.e(throwable, "Command of %s failed", source);
        }
    }
}
