/*
 * Loads the home screen's content into a HomeView: popular articles, new arrivals, promotions,
 * banners and a favourites badge. refresh is the entry point. It disposes earlier work, requests
 * banners until one list has arrived, and requests favourites only for a logged-in user. It then
 * loads the three article lists and schedules a repeating reload. Every request subscribes on the
 * io scheduler, delivers on the Android main thread and adds its Disposable to the inherited
 * disposables, which the next refresh clears first.
 */
package app.home

import io.reactivex.Observable
import io.reactivex.Observer
import it.belrolix.base.AppBootstrap
import it.belrolix.base.network.services.profile.model.Favourite
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import settings.Settings
import app.base.BasePresenter
import it.belrolix.base.network.services.articoli.model.Articolo

class HomePresenter(private val view: HomeView) : BasePresenter(), HomeContract {
    /**
     * Set to true only when a banner list arrives. After that, refresh skips the banner request. A
     * failed banner request leaves it false, so the next refresh retries.
     */
    var bannerLoaded = false

    override fun refresh(force: Boolean) {
        // Called before any new subscription so that the handles added below are the only ones
        // left in disposables when this refresh ends.
        dispose()
        if(!bannerLoaded)
            loadBanner()
        if(Settings.getInstance().isLoggedIn)
            loadFavouritesCount()
        loadData(force)
        // Reload the data silently every five minutes
        Observable.just(true).delay(5, TimeUnit.MINUTES).repeat().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }
            override fun onNext(aBoolean: Boolean) {
                // repeat resubscribes to the delayed single emission, so this runs every five
                // minutes until the Disposable added in onSubscribe is disposed. Passing false
                // keeps the loading indicator hidden.
                loadData(false)
            }
            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    /**
     * The flag only decides whether showLoading is called. The three requests then run at the same
     * time.
     */
    private fun loadData(refresh : Boolean) {
        if(refresh)
            view.showLoading()
        loadArticles()
        loadNewArrivals()
        loadPromotions()
    }

    private fun loadArticles() {
        AppBootstrap.articleManager.articles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<Articolo>> {
                    override fun onNext(articoli: List<Articolo>) {
                        // Whichever of the three lists arrives or fails first hides the loading
                        // indicator. The other lists can still arrive after it is gone.
                        view.hideLoading()
                        view.showPopular(articoli)
                    }
                    override fun onError(e: Throwable) {
                        view.hideLoading()
                        // Any failed list shows the error, so up to three failures can each call
                        // showError during one load.
                        view.showError()
                    }
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }
                    override fun onComplete() {}
                })
    }

    private fun loadNewArrivals() {
        AppBootstrap.articleManager.getNewArrivals()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<Articolo>> {
                    override fun onNext(articoli: List<Articolo>) {
                        view.hideLoading()
                        view.showNewArrivals(articoli)
                    }
                    override fun onError(e: Throwable) {
                        view.hideLoading()
                        view.showError()
                    }
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }
                    override fun onComplete() {}
                })
    }

    private fun loadPromotions() {
        // The email is read from Settings at call time, so a later login or logout affects the
        // next load.
        AppBootstrap.articleManager.getPromotions(Settings.getInstance().email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<Articolo>> {
                    override fun onNext(articoli: List<Articolo>) {
                        view.hideLoading()
                        view.showOffers(articoli)
                    }
                    override fun onError(e: Throwable) {
                        view.hideLoading()
                        view.showError()
                    }
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }
                    override fun onComplete() {}
                })
    }

    /**
     * Public, so it can also be called outside refresh. The request it starts is then cleared by
     * the next refresh.
     */
    fun loadBanner() {
        AppBootstrap.articleManager.banners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<Articolo>> {
                    override fun onNext(banner: List<Articolo>) {
                        bannerLoaded = true
                        view.showBanners(banner)
                    }
                    // A banner error is ignored and leaves bannerLoaded false.
                    override fun onError(e: Throwable) {}
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }
                    override fun onComplete() {}
                })
    }

    /**
     * Errors are ignored, so the badge keeps its previous value.
     */
    fun loadFavouritesCount() {
        AppBootstrap.articleManager.favorites
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<Favourite>> {
                    override fun onNext(favourites: List<Favourite>) {
                        // Only favourites with giacenza above zero are counted. For example,
                        // giacenza values 3, 0 and 1 give a badge of 2, and an empty list gives 0.
                        var count = 0
                        for(favourite in favourites) {
                            if(favourite.giacenza > 0)
                                count++
                        }
                        view.setFavouriteBadge(count)
                    }
                    override fun onError(e: Throwable) {}
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }
                    override fun onComplete() {}
                })
    }
}
