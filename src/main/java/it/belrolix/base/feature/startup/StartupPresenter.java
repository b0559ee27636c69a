/*
 * Asks AppBootstrap.sessionManager for the login status off the main thread and reports it to the
 * StartupView on the main thread. If the request fails, it falls back to the locally known state.
 * All subscriptions go into one CompositeDisposable, which both checkSession and stop clear.
 */
package it.belrolix.base.feature.startup;

import io.reactivex.Observer;

import it.belrolix.base.AppBootstrap;

import session.LoginStatus;
import session.StartupView;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.disposables.CompositeDisposable;

class StartupPresenter {

    private static final String TAG = StartupPresenter.class.getSimpleName();

    private final StartupView view;
    private final CompositeDisposable disposables;

    StartupPresenter(final StartupView splashView) {
        view = splashView;
        disposables = new CompositeDisposable();
    }

    public void checkSession() {
        // Clearing first means only the latest check can reach the view when onResume calls this
        // repeatedly.
        disposables.clear();
        AppBootstrap.sessionManager.getLoginStatus(1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LoginStatus value) {
                        // A normal answer never asks for the wrong-password message.
                        view.onSessionStatus(false, value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the local state decides: logged out is reported with the
                        // message flag set, and logged in is reported without it.
                        if (!AppBootstrap.sessionManager.isLoggedIn()) {
                            view.onSessionStatus(true, LoginStatus.LOGGED_OUT);
                        } else {
                            view.onSessionStatus(false, LoginStatus.LOGGED_IN);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void stop() {
        // Uses clear rather than dispose, so the same composite still accepts the subscription
        // from a later checkSession.
        disposables.clear();
    }
}
