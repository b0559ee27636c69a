/*
 * Calls DrainHelper's queue drains and post-complete helpers directly, with hand-made state
 * objects rather than real operators. Each anonymous state reports an upstream that is already
 * done, and leave returns 0, so one pass of the loop is all there is. The tests then read what a
 * TestObserver or TestSubscriber received, checking delay-error ordering, missing backpressure and
 * request-driven delivery after completion.
 */
package app.collect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.subscriptions.BooleanSubscription;
import io.reactivex.observers.TestObserver;
import io.reactivex.subscribers.TestSubscriber;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicLong;
import org.junit.Test;
import org.reactivestreams.Subscriber;

public class DrainHelperTest {
    static final Exception ERROR = new Exception("boom");

    /**
     * Items are offered in order, so the drain sees them first to last.
     */
    static SimplePlainQueue queueOf(Object... items) {
        SimplePlainQueue q = (SimplePlainQueue) DrainHelper.createQueue(-8);
        for (Object o : items) {
            q.offer(o);
        }
        return q;
    }

    // A finished upstream: done, with the given error, and no further work after one pass.
    static ObserverDrainState finished(Throwable error) {
        return new ObserverDrainState() {
            public int leave(int missed) { return 0; }
            public boolean isDone() { return true; }
            public boolean isCancelled() { return false; }
            public Throwable getError() { return error; }
            public void emit(Observer observer, Object value) { observer.onNext(value); }
        };
    }

    /**
     * TestObserver records an error if onNext arrives before onSubscribe, so each observer is
     * subscribed with an empty disposable first.
     */
    static TestObserver<Object> observer() {
        TestObserver<Object> ts = new TestObserver<>();
        ts.onSubscribe(Disposables.empty());
        return ts;
    }

    @Test
    public void drainObserverDeliversThenTerminates() {
        TestObserver<Object> ts = observer();
        DrainHelper.drainObserver(queueOf(1, 2), ts, false, Disposables.empty(), finished(null));
        ts.assertResult(1, 2);

        TestObserver<Object> eager = observer();
        // Without delayError the error goes out before the queued items, so neither 1 nor 2 is
        // seen.
        DrainHelper.drainObserver(queueOf(1, 2), eager, false, Disposables.empty(), finished(ERROR));
        eager.assertFailure(Exception.class);

        TestObserver<Object> delayed = observer();
        // With delayError both queued items are delivered before the error.
        DrainHelper.drainObserver(queueOf(1, 2), delayed, true, Disposables.empty(), finished(ERROR));
        delayed.assertFailure(Exception.class, 1, 2);
    }

    @Test
    public void drainSubscriberFailsWithoutRequests() {
        // Requests nothing itself; the drain reads the separate counter below, which starts at 1.
        TestSubscriber<Object> ts = new TestSubscriber<>(0L);
        ts.onSubscribe(new BooleanSubscription());
        AtomicLong requested = new AtomicLong(1);
        DrainHelper.drainSubscriber(queueOf(1, 2), ts, false, null, new DrainState() {
            public int leave(int missed) { return 0; }
            public boolean isDone() { return true; }
            public boolean isCancelled() { return false; }
            public Throwable getError() { return null; }
            public long produced(long n) { return requested.addAndGet(-n); }
            public long requested() { return requested.get(); }
            public boolean emit(Subscriber s, Object v) { s.onNext(v); return true; }
        });
        // The one request lets 1 through. Then 2 finds no request left, and the drain fails with
        // MissingBackpressureException after that single value.
        ts.assertFailure(MissingBackpressureException.class, 1);
    }

    @Test
    public void postCompleteDeliversQueuedItemsOnRequest() {
        TestSubscriber<Object> ts = new TestSubscriber<>(0L);
        ts.onSubscribe(new BooleanSubscription());
        ArrayDeque<Object> queue = new ArrayDeque<>(java.util.Arrays.asList(1, 2, 3));
        AtomicLong state = new AtomicLong();
        // Nothing is requested yet, so completion only marks the state and keeps the three items
        // queued.
        DrainHelper.postComplete(ts, queue, state, () -> false);
        ts.assertEmpty();
        // A request for 2 delivers 1 and 2 and returns true. With one item still queued, the
        // subscriber is not completed.
        assertTrue(DrainHelper.postCompleteRequest(2, ts, queue, state, () -> false));
        ts.assertValues(1, 2).assertNotComplete();
        // Five more covers the last item, so 3 is delivered and completion follows.
        DrainHelper.postCompleteRequest(5, ts, queue, state, () -> false);
        ts.assertResult(1, 2, 3);

        TestSubscriber<Object> early = new TestSubscriber<>(0L);
        early.onSubscribe(new BooleanSubscription());
        // A fresh state has no completion mark, so this path does not take the request. It returns
        // false and emits nothing, even though the shared queue is already empty.
        assertFalse(DrainHelper.postCompleteRequest(1, early, queue, new AtomicLong(), () -> false));
        early.assertEmpty();
    }
}
