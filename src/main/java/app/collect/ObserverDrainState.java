package app.collect;

import io.reactivex.Observer;

// The Observer-side twin of DrainState, for DrainHelper's checkTerminated and drainObserver.
public interface ObserverDrainState {
    int leave(int missed);

    boolean isDone();

    boolean isCancelled();

    Throwable getError();

    /**
     * Delivers one value to the given observer.
     */
    void emit(Observer observer, Object value);
}
