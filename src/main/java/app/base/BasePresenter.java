package app.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Keeps a presenter's subscriptions so that they end with its view.
 */
public class BasePresenter {

    /**
     * Subclasses add every subscription here so that one dispose call ends them all.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Clears rather than disposes, so the presenter can subscribe again afterwards.
     */
    public void dispose() {
        disposables.clear();
    }
}
