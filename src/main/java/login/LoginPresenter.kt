/*
 * Runs a login through AppBootstrap.sessionManager on the io scheduler and delivers the results on
 * the main thread. Each emitted response or error is mapped to hideLoading followed by one
 * onLoginResult call on the view. Each subscription is kept in a CompositeDisposable, so the view
 * can cancel it with clearDisposables.
 */
package login

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import it.belrolix.base.AppBootstrap
import it.belrolix.base.network.services.account.model.LoginResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LoginPresenter(private val view: LoginView) {

    /**
     * clear() disposes the held subscriptions but leaves the container usable, so a later login
     * call still gets tracked.
     */
    private val disposables = CompositeDisposable()

    fun login(user: String, password: String) {
        view.showLoading()
        AppBootstrap.sessionManager.login(user, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<LoginResponse> {
                override fun onNext(response: LoginResponse) {
                    wasLoginSuccessful(response)
                }

                override fun onError(e: Throwable) {
                    doOnError()
                }
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                    // Recorded at subscription time, so clearDisposables can cancel a request that
                    // is still running.
                    disposables.add(d)
                }
            })
    }

    private fun wasLoginSuccessful(wrapper: LoginResponse) {
        view.hideLoading()

        // true only when a token is present and isResetPassword is false; a token with the reset
        // flag set, or no token at all, both give false.
        wrapper.token?.let {
            if (wrapper.isResetPassword) {
                view.onLoginResult(false)
            } else {
                view.onLoginResult(true)
            }
        } ?: run {
            view.onLoginResult(false)
        }
    }

    private fun doOnError() {
        view.hideLoading()
        view.onLoginResult(false)
    }

    fun clearDisposables() {
        disposables.clear()
    }
}
