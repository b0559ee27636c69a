package it.belrolix.base.feature.startup;

import io.reactivex.Observer;

import it.belrolix.base.AppBootstrap;

import session.LoginStatus;
import session.StartupView;

import schedulers.IoScheduler;

import mainthread.MainThreadScheduler;

import disposable.Disposable;

import composite.DisposableBag;

/**
 * Runs the login-status check and reports the result to the view on the main thread.
 */
class StartupPresenter {

    private static final String TAG = "it.belrolix.base.feature.startup.a";

    private final StartupView view;
    private final DisposableBag disposables;

    StartupPresenter(final StartupView splashView) {
        view = splashView;
        disposables = new DisposableBag();
    }

    public void checkSession() {
        // Disposes any check still pending from an earlier onResume before starting a new one.
        disposables.dispose();
        AppBootstrap.sessionManager.loginStatusAfter(1000)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new Observer<LoginStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LoginStatus value) {
                        // A normal result never asks for the wrong-password message.
                        view.onSessionStatus(false, value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, fall back to the local logged-in state. Only the logged-out
                        // fallback sets the wrong-password flag.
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
        disposables.dispose();
    }
}
