/*
 * The per-operator state DrainHelper's subscriber drain reads and updates: missed work,
 * termination, error, requests and emission.
 */
package app.collect;

import org.reactivestreams.Subscriber;

public interface DrainState {
    int leave(int missed);

    boolean isDone();

    boolean isCancelled();

    Throwable getError();

    long produced(long n);

    long requested();

    boolean emit(Subscriber subscriber, Object value);
}
