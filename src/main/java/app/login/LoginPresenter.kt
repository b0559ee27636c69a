/*
 * Runs the reset request on the IO scheduler and hands its result to the fragment on the main
 * thread. Every outcome calls hideLoading first and then one result callback. The subscription
 * goes into disposables so that dispose can cut it off.
 */
package app.login

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import it.belrolix.base.AppBootstrap
import retrofit2.HttpException
import retrofit2.Response

class LoginPresenter(private val view: LoginFragment) {
    private val disposables = CompositeDisposable()

    fun sendPasswordReset(email: String) {
        view.showLoading()
        AppBootstrap.sessionManager.sendPasswordReset(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Observer<Response<Void>> {

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onError(e: Throwable) {
                    view.hideLoading()
                    // Status 422 is read from this call's error, not from whichever call finished
                    // last on the shared client.
                    if ((e as? HttpException)?.code() == 422) {
                        view.onUserNotFound()
                    } else {
                        view.onResetFailed()
                    }
                }

                // A server error can arrive here as an unsuccessful Response as well as through
                // onError, so 422 is checked in both places. For example, 2xx leads to
                // onResetSent, 422 to onUserNotFound, and 500 to onResetFailed.
                override fun onNext(response: Response<Void>) {
                    view.hideLoading()
                    if (response.isSuccessful) {
                        view.onResetSent()
                    } else {
                        if (response.code() == 422) {
                            view.onUserNotFound()
                        } else {
                            view.onResetFailed()
                        }
                    }
                }

                override fun onComplete() { }
            })
    }

    /**
     * Drops a pending request, so its answer never reaches a closed dialog.
     */
    fun dispose() {
        // clear() ends the current subscriptions but leaves the container usable, so a later
        // sendPasswordReset still works.
        disposables.clear()
    }
}
