/*
 * Retrofit endpoints for the catalogue, orders, favourites, banners and home message, each
 * returning an RxJava Observable. Calls tied to a user take the Authorization header as a
 * parameter.
 */
package it.belrolix.base.network.services.articoli;

import io.reactivex.Observable;
import it.belrolix.base.network.services.articoli.model.Articolo;
import it.belrolix.base.network.services.articoli.model.FilterItem;
import it.belrolix.base.network.services.articoli.model.HomeMsg;
import it.belrolix.base.network.services.articoli.model.Image;
import it.belrolix.base.network.services.articoli.model.OrderRequest;
import it.belrolix.base.network.services.articoli.model.OrderResponse;
import it.belrolix.base.network.services.articoli.model.Ordine;
import it.belrolix.base.network.services.profile.model.Favourite;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

public interface ArticoliService {
    @GET("/api/categorie")
    Observable<List<FilterItem>> getCategories();

    /**
     * The category id fills the {id} path segment.
     */
    @GET("/api/categorie/{id}/articoli")
    Observable<List<Articolo>> getArticlesByCategory(@Header("Authorization") String token, @Path("id") String id);

    /**
     * Same path as getArticleById, but this call sends the Authorization header.
     */
    @GET("/api/articoli/{id}")
    Observable<Articolo> getArticleDetail(@Header("Authorization") String token, @Path("id") String id);

    @GET("/api/negozi")
    Observable<List<FilterItem>> getShops();

    /**
     * Same URL as getArticleDetail, without the Authorization header.
     */
    @GET("/api/articoli/{id}")
    Observable<Articolo> getArticleById(@Path("id") String id);

    @GET("/api/preferiti")
    Observable<List<Favourite>> getFavorites(@Header("Authorization") String token);

    @GET("/api/ordini")
    Observable<List<Ordine>> getOrders(@Header("Authorization") String token);

    @GET("/api/ordini/storico")
    Observable<List<Ordine>> getHistory(@Header("Authorization") String token);

    /**
     * The customer id goes in as the cliente query parameter.
     */
    @GET("/api/articoli/offerte")
    Observable<List<Articolo>> getPromotions(@Query("cliente") String customerId);

    @GET("/api/case-editrici")
    Observable<List<FilterItem>> getBrands(@Query("cliente") String customerId);

    // Filter values (publishers, writers, artists, categories ...) whose name contains the text.
    @GET("/api/filtri")
    Observable<List<FilterItem>> searchArticles(@Query("q") String filter, @Query("negozio") String shop);

    /**
     * The int parameters are primitives and always appear in the query, zero included; for the
     * String parameters Retrofit leaves out any that are null.
     */
    @GET("/api/articoli")
    Observable<List<Articolo>> searchArticlesFiltered(@Header("Authorization") String token, @Query("q") String filter,
                                                      @Query("novita") int novita, @Query("offerte") int promo,
                                                      @Query("disponibili") int disponibili, @Query("preferiti") int preferiti,
                                                      @Query("negozio_id") int shopId, @Query("per_pagina") int pageSize,
                                                      @Query("negozio") String shop, @Query("ordina") String sortField,
                                                      @Query("verso") String sortOrder);

    /**
     * The order is sent as the JSON body with the caller's token.
     */
    @POST("/api/ordini")
    Observable<OrderResponse> createOrder(@Header("Authorization") String token, @Body OrderRequest request);

    @GET("/api/articoli/popolari")
    Observable<List<Articolo>> getPopular();

    @GET("/api/articoli/novita")
    Observable<List<Articolo>> getNewArrivals();

    /**
     * The banners come back as a list of articles.
     */
    @GET("/api/banner")
    Observable<List<Articolo>> getBanners();

    /**
     * The article id fills the path; the images come back as a list.
     */
    @GET("/api/articoli/{id}/immagini")
    Observable<List<Image>> getImages(@Path("id") String id);

    @GET("/api/articoli/{id}/correlati")
    Observable<List<Articolo>> getRelated(@Path("id") String id);

    /**
     * A single message object.
     */
    @GET("/api/home/messaggio")
    Observable<HomeMsg> getHomeMsg();
}
