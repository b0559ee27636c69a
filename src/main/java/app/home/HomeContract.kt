package app.home

import it.belrolix.base.network.services.articoli.model.Articolo

/**
 * What the home screen asks of its presenter.
 */
interface HomeContract {
    fun refresh(force: Boolean)
    /**
     * Called when the screen goes away, so pending work can be dropped.
     */
    fun dispose()
}

/**
 * What the home presenter shows on its screen.
 */
interface HomeView {
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun showBanners(list: List<Articolo>)
    fun showPopular(articoli: List<Articolo>)
    fun showNewArrivals(articoli: List<Articolo>)
    fun showOffers(articoli: List<Articolo>)
    fun setFavouriteBadge(count: Int)
}
