package app.article.listener

import it.belrolix.base.network.services.profile.model.Favourite

/**
 * What the favourites presenter shows on its screen.
 */
interface FavouritesView {
    /**
     * The presenter only switches loading on and off; implementations decide how it looks.
     */
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun showSuccess()
    fun showFavourites(favourites: List<Favourite>)
}
