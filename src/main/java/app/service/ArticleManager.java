/*
 * Service over the article endpoints of the network component, returning the API's Observables
 * with no operators added. Calls that need a user session pass the bearer token from getToken. The
 * search methods read the current filters from the settings singleton, and createOrder builds its
 * request from the cart's rows.
 */
package app.service;

import auth.TokenStore;
import app.cart.CartManager;
import config.Constants;
import io.reactivex.Observable;
import it.belrolix.base.network.services.articoli.model.Articolo;
import it.belrolix.base.network.services.articoli.model.FilterItem;
import it.belrolix.base.network.services.articoli.model.HomeMsg;
import it.belrolix.base.network.services.articoli.model.Image;
import it.belrolix.base.network.services.articoli.model.OrderRequest;
import it.belrolix.base.network.services.articoli.model.OrderResponse;
import it.belrolix.base.network.services.profile.model.Favourite;
import network.NetworkComponent;
import settings.SearchFilters;
import settings.SettingsManager;
import storage.LocalStore;

import java.util.List;

public class ArticleManager extends AppComponent {
    public ArticleManager(NetworkComponent api, LocalStore localStore, TokenStore tokenStore) {
        super(api, localStore, tokenStore);
    }

    public Observable getCategories() {
        // Categories, shops, articles by id, promotions, brands, popular items, new arrivals,
        // banners, images, related articles and the home message are fetched without a token.
        return api.articles.getCategories();
    }

    @Override
    public void release() {
    }

    public Observable getArticlesByCategory(String id) {
        return api.articles.getArticlesByCategory(getToken(), id);
    }

    public Observable<Articolo> getArticleDetail(String id) {
        return api.articles.getArticleDetail(getToken(), id);
    }

    public Observable getShops() {
        return api.articles.getShops();
    }

    public Observable getArticleById(String id) {
        return api.articles.getArticleById(id);
    }

    public Observable<List<Favourite>> getFavorites() {
        return api.articles.getFavorites(getToken());
    }

    public Observable getOrders() {
        return api.articles.getOrders(getToken());
    }

    public Observable getHistory() {
        return api.articles.getHistory(getToken());
    }

    public Observable<List<Articolo>> getPromotions(String customerId) {
        return api.articles.getPromotions(customerId);
    }

    public Observable getBrands(String customerId) {
        return api.articles.getBrands(customerId);
    }

    public Observable<List<FilterItem>> searchArticles(String filter) {
        // Only the shop setting from the filters is sent; the other filter flags are used by
        // searchArticlesFiltered.
        SearchFilters filters = SettingsManager.getInstance().getFilters();
        return api.articles.searchArticles(filter, filters.getShop());
    }

    // Boolean filters are sent as 1/0 flags.
    public Observable<List<Articolo>> searchArticlesFiltered(String filter, int shopPickup) {
        SearchFilters filters = SettingsManager.getInstance().getFilters();
        // Filter values are read when this method is called, not on subscription, so a settings
        // change needs a new call. The page size is always Constants.PAGE_SIZE.
        return api.articles.searchArticlesFiltered(getToken(), filter, filters.isNewOnly() ? 1 : 0,
                filters.isPromoOnly() ? 1 : 0, filters.isAvailableOnly() ? 1 : 0, filters.isFavoritesOnly() ? 1 : 0,
                shopPickup, Constants.PAGE_SIZE, filters.getShop(), filters.getSortField(), filters.getSortOrder());
    }

    public Observable<OrderResponse> createOrder(String note, int shopPickup) {
        // The request is built and the cart rows captured when createOrder is called, not when the
        // Observable is subscribed. shopPickup is passed through unchanged.
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.setNote(note);
        orderRequest.setRitiro_negozio(shopPickup);
        orderRequest.setRighe(CartManager.Companion.getInstance().getRows());
        return api.articles.createOrder(getToken(), orderRequest);
    }

    public Observable<List<Articolo>> articles() {
        return api.articles.getPopular();
    }

    public Observable<List<Articolo>> getNewArrivals() {
        return api.articles.getNewArrivals();
    }

    public Observable<List<Articolo>> banners() {
        return api.articles.getBanners();
    }

    public Observable<List<Image>> images(String id) {
        return api.articles.getImages(id);
    }

    public Observable<List<Articolo>> relatedArticles(String id) {
        return api.articles.getRelated(id);
    }

    public Observable<HomeMsg> getHomeMsg() {
        return api.articles.getHomeMsg();
    }

}
