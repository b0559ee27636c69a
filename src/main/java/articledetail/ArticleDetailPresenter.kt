/*
 * Runs the detail screen's network calls for one article and hands each result back to
 * ArticleDetailFragment. Every method takes the same path: it calls showLoading on the fragment
 * and subscribes to an AppBootstrap manager call on the io scheduler. The result is delivered on
 * the Android main thread, where the method hides loading and either passes the value to a
 * fragment show method or calls showError. Each subscription's Disposable is added to the
 * inherited disposables, and the fragment calls dispose in onDestroy.
 */
package articledetail

import io.reactivex.Observer
import it.belrolix.base.AppBootstrap
import it.belrolix.base.network.services.articoli.model.Articolo
import it.belrolix.base.network.services.articoli.model.Image
import it.belrolix.base.network.services.profile.model.Favourite
import it.belrolix.base.network.services.profile.model.FavouriteReq
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.base.BasePresenter
import retrofit2.Response

class ArticleDetailPresenter(private val view: ArticleDetailFragment) : BasePresenter() {

    /**
     * The fragment calls this only for logged-in users. showFavouriteStatus then picks which
     * favourite button to show.
     */
    fun loadFavourite(idArticolo: String) {
        view.showLoading()

        AppBootstrap.favouritesManager.favourite(idArticolo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Favourite> {

                override fun onSubscribe(disposable: Disposable) {
                    // Every subscription in this class is added to disposables as soon as it
                    // starts.
                    disposables.add(disposable)
                }

                // The result arrives in onNext, so onComplete has nothing left to do.
                override fun onNext(t: Favourite) {

                    view.hideLoading()
                    view.showFavouriteStatus(t)
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    view.hideLoading()
                    view.showError()
                }

            })
    }

    /**
     * The result goes to showImages with its default flag, so imagesLoaded becomes true and the
     * thumbnail placeholder is replaced.
     */
    fun loadImages(idArticolo: String) {

        view.showLoading()

        AppBootstrap.articleManager.images(idArticolo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<Image>> {

                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onNext(t: List<Image>) {

                    view.hideLoading()
                    view.showImages(t)

                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    view.hideLoading()
                    view.showError()
                }

            })
    }

    /**
     * Sends a one-item list. notify is sent as notifica, which the fragment sets when stock is
     * zero or below.
     */
    fun addToFavourites(idArticolo: String, notify : Boolean) {

        val body = java.util.ArrayList<FavouriteReq>()

        val item = FavouriteReq()
        item.id = idArticolo
        item.notifica = notify

        body.add(item)

        view.showLoading()

        AppBootstrap.favouritesManager.postFavourites(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<*>> {

                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onNext(response: Response<*>) {

                    view.hideLoading()

                    // A reply with a status outside 200 to 299 arrives here rather than in
                    // onError, so both paths end in showError.
                    if (response.isSuccessful) {
                        // show article added
                        view.showFavouriteAdded()

                    } else {
                        view.showError()
                    }

                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    view.hideLoading()
                    view.showError()
                }

            })
    }

    /**
     * Uses the same one-item body as addToFavourites, but without notifica.
     */
    fun removeFavourite(idArticolo: String) {

        val body = java.util.ArrayList<FavouriteReq>()

        val item = FavouriteReq()
        item.id = idArticolo

        body.add(item)

        view.showLoading()

        AppBootstrap.favouritesManager.deleteFavourites(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<*>> {

                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onNext(response: Response<*>) {

                    view.hideLoading()

                    if (response.isSuccessful) {
                        view.showFavouriteRemoved()

                    } else {
                        view.showError()
                    }

                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    view.hideLoading()
                    view.showError()
                }

            })
    }

    /**
     * Used when only the id is known. showArticle stores the article and binds the screen again,
     * which starts the related and favourite loads.
     */
    fun loadArticle(idArticolo: String) {

        view.showLoading()

        AppBootstrap.articleManager.getArticleDetail(idArticolo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Articolo> {

                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onNext(t: Articolo) {

                    view.hideLoading()
                    view.showArticle(t)
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    view.hideLoading()
                    view.showError()
                }

            })
    }

    /**
     * An empty list is passed on too, and showRelatedArticles then leaves the related card as it
     * is.
     */
    fun loadRelatedArticles(idArticolo : String) {

        view.showLoading()

        AppBootstrap.articleManager.relatedArticles(idArticolo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<Articolo>> {

                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onNext(t: List<Articolo>) {

                    view.hideLoading()
                    view.showRelatedArticles(t)

                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    view.hideLoading()
                    view.showError()
                }

            })
    }
}
