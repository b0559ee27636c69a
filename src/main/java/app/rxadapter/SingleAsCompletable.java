package app.rxadapter;

import io.reactivex.a0_2;
import io.reactivex.c_2;
import io.reactivex.d0_2;
import io.reactivex.d_2;

import s4.b_2;

/**
 * Adapts a single-value source so subscribers see only completion or error; the success value is
 * dropped.
 */
public final class SingleAsCompletable extends c_2 {

    final d0_2 source;

    public SingleAsCompletable(d0_2 source) {
        this.source = source;
    }

    @Override
    protected void e(d_2 observer) {
        // Each subscription makes its own bridge, so no state is shared between subscribers.
        source.subscribe(new ObserverBridge(observer));
    }

    // Forwards the single's terminal events, turning a success into completion
    static final class ObserverBridge implements a0_2 {
        final d_2 downstream;


        ObserverBridge(d_2 downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onSubscribe(b_2 disposable) {
            // Passes the upstream disposable straight through, so disposing downstream cancels the
            // source.
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onSuccess(Object value) {
            // The value is ignored; only the fact of success reaches downstream.
            downstream.onComplete();
        }
    }
}
