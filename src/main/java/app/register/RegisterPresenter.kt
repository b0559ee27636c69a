/*
 * Sends the sign-up data on the IO scheduler and reports to SignupFragment on the main thread.
 * showLoading runs before the request and hideLoading on every outcome.
 */
package app.register

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import it.belrolix.base.AppBootstrap
import it.belrolix.base.network.services.account.model.RegisterResponse
import it.belrolix.base.network.services.profile.model.Cliente

class RegisterPresenter(private val view: SignupFragment) {
    private val disposables = CompositeDisposable()

    fun register(dati: Cliente) {
        view.showLoading()
        AppBootstrap.sessionManager.register(dati)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Observer<RegisterResponse> {

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onError(e: Throwable) {
                    view.hideLoading()
                    view.showSignupError()
                }

                override fun onNext(response: RegisterResponse) {
                    view.hideLoading()
                    // A non-null token is the only success test here. Any response without one,
                    // like any stream error, shows the sign-up error.
                    if (response.token != null) {
                        view.showCompletionDialog()
                    } else {
                        view.showSignupError()
                    }
                }

                override fun onComplete() { }
            })
    }

    /**
     * After dispose(), the composite disposes anything added to it at once, so a register call
     * made later is cancelled as soon as it subscribes.
     */
    fun dispose() {
        disposables.dispose()
    }
}
