/*
 * Sends favourite add, notification-disable and remove requests, and fetches the favourites list,
 * reporting progress and outcome to a FavouritesView. Each call shows loading, runs the request on
 * the IO scheduler and delivers results on the Android main thread, where onNext or onError hides
 * loading before showing success, an error or the list. Every subscription's Disposable goes into
 * one shared CompositeDisposable, which dispose() clears. For the post and delete calls, a
 * response counts as success only when Response.isSuccessful is true; a non-2xx status and a
 * thrown error both end in showError.
 */
package app.article.listener

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import it.belrolix.base.AppBootstrap
import it.belrolix.base.network.services.articoli.model.Articolo
import it.belrolix.base.network.services.profile.model.Favourite
import it.belrolix.base.network.services.profile.model.FavouriteReq

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Response

class FavouritesPresenter(private val view: FavouritesView) {

    /**
     * Shared by all four requests, so one dispose() call cancels whatever is still running.
     */
    private val disposables = CompositeDisposable()

    /**
     * Post to remote webservice the article to be tagged as favourite.
     * @param id the unique item identifier
     * @param notify the notification flag
     */
    fun addFavourite(id: String, notify: Boolean) {

        // postFavourites takes a list, so the single id is wrapped in a one-element list whose
        // notifica field carries the notify flag.
        val toAddList = ArrayList<FavouriteReq>()
        val favouriteReq = FavouriteReq()
            favouriteReq.id = id
            favouriteReq.notifica = notify
            toAddList.add(favouriteReq)

        // Loading is shown before subscribing, and both onNext and onError hide it again.
        view.showLoading()

        // The request runs on an IO thread and the callbacks run on the main thread, so the view
        // methods below are called from the UI thread.
        AppBootstrap.favouritesManager.postFavourites(toAddList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<*>> {
                override fun onNext(response: Response<*>) {
                    view.hideLoading()
                    // isSuccessful is true only for 2xx codes: a 201 shows success, while a 404 or
                    // 500 shows an error.
                    if (response.isSuccessful) {
                        view.showSuccess()
                    } else {
                        view.showError()
                    }
                }

                // Network failures and exceptions arrive here instead of in onNext, so the loading
                // indicator must be hidden here too.
                override fun onError(e: Throwable) {
                    view.hideLoading()
                    view.showError()
                }

                // Registering the subscription lets dispose() cut off a request that is still in
                // flight.
                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                // Nothing is done here because all view updates happen in onNext or onError.
                override fun onComplete() {

                }
            })

    }

    /**
     * Fetch the favourite list from remote endpoint and hand it to the view.
     */
    fun loadFavourites() {
        view.showLoading()

        // The list comes from articleManager rather than favouritesManager, and each emitted list
        // goes straight to showFavourites.
        AppBootstrap.articleManager.favorites
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<Favourite>> {
                override fun onNext(response: List<Favourite>) {
                    view.hideLoading()
                    view.showFavourites(response)
                }

                override fun onError(e: Throwable) {
                    view.hideLoading()
                    view.showError()
                }

                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Disable the item notification.
     * @param favourites the favourites to update
     */
    fun disableNotifications(favourites: List<Articolo>) {
        // An empty list returns before showLoading, so no request is sent and the view gets no
        // callback.
        if (favourites.isEmpty()) return

        view.showLoading()

        // The request list is built from the articles by FavouriteReq.getDisableNotifyRequest and
        // sent through the same post endpoint that addFavourite uses.
        AppBootstrap.favouritesManager.postFavourites(FavouriteReq.getDisableNotifyRequest(favourites))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<*>> {
                override fun onNext(response: Response<*>) {
                    view.hideLoading()
                    if (response.isSuccessful) {
                        view.showSuccess()
                    } else {
                        view.showError()
                    }
                }

                override fun onError(e: Throwable) {
                    view.hideLoading()
                    view.showError()
                }

                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Remove the provided favourites from webservice.
     */
    fun removeFavourites(favourites: List<Articolo>) {
        // As in disableNotifications, an empty list sends nothing and leaves the view untouched.
        if (favourites.isEmpty()) return

        view.showLoading()

        // Removal uses the delete endpoint with the request list built by FavouriteReq.getRequest.
        AppBootstrap.favouritesManager.deleteFavourites(FavouriteReq.getRequest(favourites))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<*>> {
                override fun onNext(response: Response<*>) {
                    view.hideLoading()
                    if (response.isSuccessful) {
                        view.showSuccess()
                    } else {
                        view.showError()
                    }
                }

                override fun onError(e: Throwable) {
                    view.hideLoading()
                    view.showError()
                }

                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Clears rather than disposes, so the presenter can subscribe again afterwards.
     */
    fun dispose() {
        // Every subscription added in onSubscribe is disposed, so pending callbacks no longer
        // reach the view.
        disposables.clear()
    }
}
