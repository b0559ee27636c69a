package app.article.list

import it.belrolix.base.network.services.articoli.model.Articolo

/**
 * Taps on a product row: the row opens the article, its cart button adds one to the cart.
 */
interface ArticleListener {
    /**
     * Called when the row itself is tapped.
     */
    fun onItemOpened(item: Articolo)
    /**
     * Called when the row's cart button is tapped, not the row.
     */
    fun onItemAddToCart(item: Articolo)
}
