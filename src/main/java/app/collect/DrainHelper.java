/*
 * Static helpers for queue-drain loops built on RxJava types. checkTerminated and
 * checkTerminatedSubscriber decide whether to signal the end and stop, using the done flag, queue
 * emptiness, cancellation and the stored error in a drain state. drainObserver and drainSubscriber
 * poll a queue and hand values to the state's emit until the queue runs dry and the state's leave
 * call reports no missed work. postComplete, drainPostComplete and postCompleteRequest replay
 * queued values after completion while honouring requests. They share one AtomicLong that carries
 * both the completion mark and the outstanding request.
 */
package app.collect;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.Observer;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.queue.SpscArrayQueue;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.util.BackpressureHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

public abstract class DrainHelper {
    public static boolean checkTerminated(boolean done, boolean empty, Observer actual, boolean delayError,
                                          SimpleQueue q, Disposable d, ObserverDrainState dm) {
        // Cancellation takes precedence: queued values are dropped and no terminal signal is sent.
        if (dm.isCancelled()) {
            q.clear();
            d.dispose();
            return true;
        } else {
            if (done) {
                // With delayed errors, an error or completion is delivered only once the queue is
                // empty, so values already queued are still emitted first.
                if (delayError) {
                    if (empty) {
                        if (d != null) {
                            d.dispose();
                        }

                        Throwable e = dm.getError();
                        if (e != null) {
                            actual.onError(e);
                        } else {
                            actual.onComplete();
                        }

                        return true;
                    }
                } else {
                    // Without delay, a stored error discards queued values and is signalled at
                    // once. Completion still waits for the queue to drain.
                    Throwable e = dm.getError();
                    if (e != null) {
                        q.clear();
                        if (d != null) {
                            d.dispose();
                        }

                        actual.onError(e);
                        return true;
                    }

                    if (empty) {
                        if (d != null) {
                            d.dispose();
                        }

                        actual.onComplete();
                        return true;
                    }
                }
            }

            return false;
        }
    }

    public static boolean checkTerminatedSubscriber(boolean done, boolean empty, Subscriber actual, boolean delayError, SimpleQueue q, DrainState dm) {
        // The decisions match checkTerminated, but nothing is disposed here. drainSubscriber
        // disposes after a true result.
        if (dm.isCancelled()) {
            q.clear();
            return true;
        } else {
            if (done) {
                if (delayError) {
                    if (empty) {
                        Throwable e = dm.getError();
                        if (e != null) {
                            actual.onError(e);
                        } else {
                            actual.onComplete();
                        }

                        return true;
                    }
                } else {
                    Throwable e = dm.getError();
                    if (e != null) {
                        q.clear();
                        actual.onError(e);
                        return true;
                    }

                    if (empty) {
                        actual.onComplete();
                        return true;
                    }
                }
            }

            return false;
        }
    }

    // A negative prefetch selects an unbounded queue with that chunk size.
    public static SimpleQueue createQueue(int prefetch) {
        if (prefetch < 0) {
            return new SpscLinkedArrayQueue(-prefetch);
        }
        return new SpscArrayQueue(prefetch);
    }

    public static void drainObserver(SimplePlainQueue q, Observer actual, boolean delayError, Disposable dispose, ObserverDrainState dm) {
        int missed = 1;
        // The outer check handles a state that is already terminal before any poll.
        while (!checkTerminated(dm.isDone(), q.isEmpty(), actual, delayError, q, dispose, dm)) {
            while (true) {
                // done is read before polling. A true done followed by an empty poll therefore
                // means nothing more can arrive, whereas reading it afterwards could end the
                // stream while a value queued just before completion is still waiting.
                boolean d = dm.isDone();
                Object v = q.poll();
                boolean empty = v == null;
                if (checkTerminated(d, empty, actual, delayError, q, dispose, dm)) {
                    return;
                }

                if (empty) {
                    // A zero result from leave ends the drain. Any other value becomes the new
                    // missed count, and the outer loop runs again.
                    missed = dm.leave(-missed);
                    if (missed == 0) {
                        return;
                    }
                    break;
                }

                dm.emit(actual, v);
            }
        }
    }

    public static void drainSubscriber(SimplePlainQueue q, Subscriber actual, boolean delayError, Disposable dispose, DrainState dm) {
        int missed = 1;
        while (true) {

            while (true) {
                boolean d = dm.isDone();
                Object v = q.poll();
                boolean empty = v == null;
                if (checkTerminatedSubscriber(d, empty, actual, delayError, q, dm)) {
                    if (dispose != null) {
                        dispose.dispose();
                    }

                    return;
                }

                if (!empty) {
                    // While requests are outstanding, the value is emitted. For a bounded request,
                    // one unit is consumed only when emit returns true; Long.MAX_VALUE means
                    // unbounded and is never decremented.
                    long r = dm.requested();
                    if (r != 0L) {
                        if (dm.emit(actual, v) && r != Long.MAX_VALUE) {
                            dm.produced(1L);
                        }
                        continue;
                    }

                    // A ready value with no request is treated as overflow. The queue is cleared,
                    // the resource disposed and the subscriber receives
                    // MissingBackpressureException, after which the drain returns.
                    q.clear();
                    if (dispose != null) {
                        dispose.dispose();
                    }

                    actual.onError(new MissingBackpressureException("Could not emit value due to lack of requests."));
                } else {
                    missed = dm.leave(-missed);
                    if (missed != 0) {
                        break;
                    }
                }

                return;
            }
        }
    }

    static boolean safeCall(BooleanSupplier stop) {
        try {
            return stop.getAsBoolean();
        } catch (Throwable ex) {
            // Fatal errors are rethrown. Any other failure of the stop check counts as a request
            // to stop.
            Exceptions.throwIfFatal(ex);
            return true;
        }
    }

    // The sign bit of the state marks completion, the remaining bits hold the requested amount.
    public static void postComplete(Subscriber actual, Queue queue, AtomicLong state, BooleanSupplier stop) {
        // An empty queue completes at once without touching the state.
        if (queue.isEmpty()) {
            actual.onComplete();
        } else if (!drainPostComplete(state.get(), actual, queue, state, stop)) {
            long r;
            long u;
            do {
                r = state.get();
                // Another caller already set the completion bit, so it owns any further draining.
                if ((r & Long.MIN_VALUE) != 0L) {
                    return;
                }

                u = r | Long.MIN_VALUE;
            } while (!state.compareAndSet(r, u));

            // A nonzero value before marking means requests are still outstanding, so draining
            // resumes with them.
            if (r != 0L) {
                drainPostComplete(u, actual, queue, state, stop);
            }
        }
    }

    static boolean drainPostComplete(long r, Subscriber actual, Queue queue, AtomicLong state, BooleanSupplier stop) {
        // e starts as only the completion bit of r and counts emitted values in the low bits, so e
        // == r means emissions have caught up with requests. Example: r = MIN|3 gives e = MIN, and
        // after three onNext calls e = MIN|3.
        long e = r & Long.MIN_VALUE;

        while (true) {
            if (e != r) {
                if (safeCall(stop)) {
                    return true;
                }

                Object o = queue.poll();
                if (o == null) {
                    actual.onComplete();
                    return true;
                }

                actual.onNext(o);
                ++e;
                continue;
            }

            if (safeCall(stop)) {
                return true;
            }
            if (queue.isEmpty()) {
                actual.onComplete();
                return true;
            }

            r = state.get();
            if (r == e) {
                // When no new requests arrived, the emitted amount is subtracted. For example,
                // state MIN|3 after three emissions becomes MIN|0, and the method returns false,
                // leaving the rest to postCompleteRequest.
                r = state.addAndGet(-(e & Long.MAX_VALUE));
                if ((r & Long.MAX_VALUE) == 0L) {
                    return false;
                }

                // Requests added meanwhile leave a positive remainder. e then restarts at the bit
                // alone, and draining continues against the new r.
                e = r & Long.MIN_VALUE;
            }
        }
    }

    public static boolean postCompleteRequest(long n, Subscriber actual, Queue queue, AtomicLong state, BooleanSupplier stop) {
        long r;
        long u;
        do {
            r = state.get();
            // n is added to the request bits with addCap, which caps at Long.MAX_VALUE instead of
            // overflowing. The completion bit is kept as it was.
            u = r & Long.MIN_VALUE | BackpressureHelper.addCap(r & ~Long.MIN_VALUE, n);
        } while (!state.compareAndSet(r, u));

        // Only a completed state with nothing outstanding starts a drain here, emitting up to n
        // values. A drain already running picks up the added amount when it rereads the state.
        // Before completion, the method only records the request and returns false.
        if (r == Long.MIN_VALUE) {
            drainPostComplete(n | Long.MIN_VALUE, actual, queue, state, stop);
            return true;
        } else {
            return false;
        }
    }

    public static void requestClamped(Subscription s, int n) {
        // A negative int is read as unbounded and sent as Long.MAX_VALUE.
        s.request(n < 0 ? Long.MAX_VALUE : n);
    }
}
