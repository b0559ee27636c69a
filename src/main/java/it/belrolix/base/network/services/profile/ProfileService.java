/*
 * Retrofit endpoints for the logged-in customer's profile, addresses, payment, delivery points,
 * favourites and push messages. Each takes the Authorization header and returns an RxJava
 * Observable.
 */
package it.belrolix.base.network.services.profile;

import io.reactivex.Observable;
import it.belrolix.base.network.services.articoli.model.FilterItem;
import it.belrolix.base.network.services.profile.model.Cliente;
import it.belrolix.base.network.services.profile.model.Favourite;
import it.belrolix.base.network.services.profile.model.FavouriteReq;
import it.belrolix.base.network.services.profile.model.ProfileUpdateRequest;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import java.util.List;

public interface ProfileService {
    @GET("/api/profilo")
    Observable<Cliente> getProfile(@Header("Authorization") String token);

    @PUT("/api/profilo")
    Observable<Cliente> updateProfile(@Header("Authorization") String token, @Body ProfileUpdateRequest request);

    /**
     * Response<Void> exposes only the status, so success is judged by the HTTP code.
     */
    @DELETE("/api/profilo")
    Observable<Response<Void>> deleteProfile(@Header("Authorization") String token);

    /**
     * A raw List body, so the converter serializes whatever element type the caller passes.
     */
    @PUT("/api/profilo/indirizzi")
    Observable<Response<Void>> updateAddresses(@Header("Authorization") String token, @Body List addresses);

    @HTTP(method = "DELETE", path = "/api/profilo/indirizzi", hasBody = true)
    Observable<Response<Void>> deleteAddresses(@Header("Authorization") String token, @Body List addresses);

    /**
     * Removes one address by its code in the path, with no body.
     */
    @DELETE("/api/profilo/indirizzi/{code}")
    Observable<Response<Void>> deleteAddress(@Header("Authorization") String token, @Path("code") String code);

    @POST("/api/clienti")
    Observable<Cliente> registerClient(@Header("Authorization") String token, @Body Cliente client);

    @GET("/api/pagamenti/{id}")
    Observable<FilterItem> getPayment(@Header("Authorization") String token, @Path("id") String id);

    @GET("/api/punti-consegna")
    Observable<List<FilterItem>> getDeliveryPoints(@Header("Authorization") String token);

    // An article that is not a favourite comes back with a null id.
    @GET("/api/preferiti/{id}")
    Observable<Favourite> getFavourite(@Header("Authorization") String token, @Path("id") String id);

    /**
     * Adds the favourites in the list; deleteFavourites sends the same kind of list to the same
     * path.
     */
    @POST("/api/preferiti")
    Observable<Response<Void>> postFavourites(@Header("Authorization") String token, @Body List<FavouriteReq> body);

    @HTTP(method = "DELETE", path = "/api/preferiti", hasBody = true)
    Observable<Response<Void>> deleteFavourites(@Header("Authorization") String token, @Body List<FavouriteReq> body);

    /**
     * The RequestBody is sent as given, without the JSON converter; the reply is kept as an
     * untyped Response.
     */
    @POST("/api/push")
    Observable<Response<Object>> sendPush(@Header("Authorization") String token, @Body RequestBody body);
}
