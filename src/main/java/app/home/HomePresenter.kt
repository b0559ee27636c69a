package app.home

import io.reactivex.Observable
import io.reactivex.Observer
import it.belrolix.base.AppBootstrap
import it.belrolix.base.network.services.profile.model.Favourite
import java.util.concurrent.TimeUnit
import l5.IoScheduler
import n5.Settings
import r4.MainThreadScheduler
import s4.SubscriptionHandle
import s6.BasePresenter

class HomePresenter(private val view: HomeView) : BasePresenter(), HomeContract {
    /**
     * Set only after a banner list arrives, so a failed banner load is tried again on the next
     * refresh.
     */
    var bannerLoaded = false

    override fun refresh(force: Boolean) {
        // Called before any new subscription so that the handles added below are the only ones
        // left in subscriptions when this refresh ends.
        dispose()
        if(!bannerLoaded)
            loadBanner()
        if(!Settings.getInstance().isLoggedIn)
            loadFavouritesCount()
        loadData(force)
        // Reload the data silently every five minutes
        Observable.wrap(Observable.just(true).delay(5, TimeUnit.MINUTES)).repeat().subscribeOn(IoScheduler.io()).observeOn(MainThreadScheduler.mainThread()).subscribe(object : Observer<Boolean> {
            override fun onSubscribe(d: SubscriptionHandle) {
                // Keeping the timer handle with the other handles lets the next refresh or dispose
                // stop the periodic reload.
                subscriptions.add(d)
            }
            override fun onNext(aBoolean: Boolean) {
                // Passes false so the periodic reload never shows the loading indicator.
                loadData(false)
            }
            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    /**
     * Only refresh = true shows the loading indicator; the three loads run independently and any
     * of them may finish first.
     */
    private fun loadData(refresh : Boolean) {
        if(refresh)
            view.showLoading()
        loadArticles()
        loadNewArrivals()
        loadPromotions()
    }

    private fun loadArticles() {
        AppBootstrap.cartManager.articles()
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(object : Observer<List<*>> {
                    override fun onNext(articolos: List<*>) {
                        // Each of the three streams hides the indicator on its first result or
                        // error, so it disappears as soon as one of them answers.
                        view.hideLoading()
                        view.showArticles(articolos)
                    }
                    override fun onError(e: Throwable) {
                        view.hideLoading()
                        view.showError()
                    }
                    override fun onSubscribe(d: SubscriptionHandle) {
                        subscriptions.add(d)
                    }
                    override fun onComplete() {}
                })
    }

    private fun loadNewArrivals() {
        AppBootstrap.cartManager.getNewArrivals()
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(object : Observer<List<*>> {
                    override fun onNext(articolos: List<*>) {
                        view.hideLoading()
                        view.showNewArrivals(articolos)
                    }
                    override fun onError(e: Throwable) {
                        view.hideLoading()
                        view.showError()
                    }
                    override fun onSubscribe(d: SubscriptionHandle) {
                        subscriptions.add(d)
                    }
                    override fun onComplete() {}
                })
    }

    private fun loadPromotions() {
        AppBootstrap.cartManager.getPromotions()
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(object : Observer<List<*>> {
                    override fun onNext(articolos: List<*>) {
                        view.hideLoading()
                        view.showPromotions(articolos)
                    }
                    override fun onError(e: Throwable) {
                        view.hideLoading()
                        view.showError()
                    }
                    override fun onSubscribe(d: SubscriptionHandle) {
                        subscriptions.add(d)
                    }
                    override fun onComplete() {}
                })
    }

    fun loadBanner() {
        AppBootstrap.cartManager.banners()
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(object : Observer<List<*>> {
                    override fun onNext(banner: List<*>) {
                        bannerLoaded = true
                        view.showBanner(banner)
                    }
                    // Banner errors are ignored: the view keeps what it had and bannerLoaded stays
                    // false.
                    override fun onError(e: Throwable) {}
                    override fun onSubscribe(d: SubscriptionHandle) {
                        subscriptions.add(d)
                    }
                    override fun onComplete() {}
                })
    }

    fun loadFavouritesCount() {
        AppBootstrap.favouritesManager.favourites
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(object : Observer<List<Favourite>> {
                    override fun onNext(favourites: List<Favourite>) {
                        // Counts only favourites with giacenza above zero; an empty list shows 0.
                        // For example, giacenza values 3, 0 and 1 give a count of 2.
                        var count = 0
                        for(tmp in favourites) {
                            if(tmp.giacenza > 0)
                                count++
                        }
                        view.showFavouritesCount(count)
                    }
                    // Errors leave the favourites count shown by the view unchanged.
                    override fun onError(e: Throwable) {}
                    override fun onSubscribe(d: SubscriptionHandle) {
                        subscriptions.add(d)
                    }
                    override fun onComplete() {}
                })
    }
}
