/*
 * Sends the order request and reports the result to CheckoutFragment. createOrder runs on the io
 * scheduler, and results arrive on the main thread, so view methods run on the UI thread. Each
 * subscription joins the disposables from BasePresenter, which the fragment disposes in
 * onDestroyView.
 */
package app.checkout

import app.base.BasePresenter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import it.belrolix.base.AppBootstrap
import it.belrolix.base.network.services.articoli.model.OrderResponse

class OrderPresenter(private val view: CheckoutFragment) : BasePresenter() {

    fun placeOrder(note: String?, shopPickup: Int) {
        // Loading is shown before the call; both onNext and onError hide it.
        view.showLoading()
        AppBootstrap.articleManager.createOrder(note, shopPickup)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<OrderResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(ordine: OrderResponse) {
                    view.hideLoading()
                    view.showOrderPlaced(ordine)
                }

                override fun onError(e: Throwable) {
                    view.hideLoading()
                    view.showError()
                }

                // Nothing to do here, since the result was already handled in onNext.
                override fun onComplete() {
                }
            })
    }
}
