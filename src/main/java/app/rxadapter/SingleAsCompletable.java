/*
 * Adapts an RxJava SingleSource into a Completable that ignores the emitted value. Each
 * subscription wraps the downstream observer in a fresh ObserverBridge and subscribes it to the
 * source. Success becomes onComplete, and errors and the upstream Disposable pass through
 * unchanged.
 */
package app.rxadapter;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

public final class SingleAsCompletable extends Completable {

    final SingleSource source;

    public SingleAsCompletable(SingleSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // Nothing runs at construction; the source is subscribed anew for each subscriber.
        source.subscribe(new ObserverBridge(observer));
    }

    // Forwards the single's terminal events, turning a success into completion
    static final class ObserverBridge implements SingleObserver {
        final CompletableObserver downstream;


        ObserverBridge(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Passing the upstream Disposable straight down means disposing the Completable
            // disposes the single's subscription.
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onSuccess(Object value) {
            // The success value is dropped; only completion is signalled.
            downstream.onComplete();
        }
    }
}
