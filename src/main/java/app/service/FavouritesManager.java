/*
 * Service for the signed-in customer's profile, addresses, payments, delivery points, favourites
 * and push requests, each sending the token to the profile endpoints. Profile loading goes through
 * a ProfileRepository built from the same network, store and token objects. Both loading and
 * updating write each returned customer to local storage via GsonUtility as the value passes
 * through.
 */
package app.service;

import auth.TokenStore;
import io.reactivex.Observable;
import it.belrolix.base.network.services.account.model.RegisterRequest;
import it.belrolix.base.network.services.profile.model.Cliente;
import it.belrolix.base.network.services.profile.model.Favourite;
import it.belrolix.base.network.services.profile.model.FavouriteReq;
import it.belrolix.base.network.services.profile.model.ProfileUpdateRequest;
import it.belrolix.base.utils.GsonUtility;
import network.NetworkComponent;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import repository.ProfileRepository;
import retrofit2.Response;
import storage.LocalStore;

import java.util.List;

public class FavouritesManager extends AppComponent {
    /**
     * Created in the constructor and released by release().
     */
    private final ProfileRepository profile;

    public FavouritesManager(NetworkComponent api, LocalStore localStore, TokenStore tokenStore) {
        super(api, localStore, tokenStore);
        this.profile = new ProfileRepository(api, localStore, tokenStore);
    }

    public Observable<Cliente> getProfile() {
        return profile.loadProfile().doOnNext(client -> {
            try {
                // A failed save is printed and swallowed, so the customer still reaches the
                // subscriber.
                GsonUtility.getInstance().saveClient(client);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private ProfileUpdateRequest toUpdateRequest(Cliente client) {
        // A RegisterRequest serves as the ProfileUpdateRequest. Unlike the registration mapping in
        // SessionManager, email and note are not copied.
        ProfileUpdateRequest item = new RegisterRequest();
        item.setNome(client.getNome());
        item.setIndirizzo(client.getIndirizzo());
        item.setCognome(client.getCognome());
        item.setTelefono(client.getTelefono());
        item.setCap(client.getCap());
        item.setCellulare(client.getCellulare());
        item.setCitta(client.getCitta());
        item.setIscritto_nl(client.getIscritto_nl());
        item.setProvincia(client.getProvincia());
        return item;
    }

    public Observable<Cliente> updateProfile(Cliente client) {
        ProfileUpdateRequest updateRequest = toUpdateRequest(client);
        // The customer returned by the server, not the one passed in, is what gets saved locally.
        return api.profile.updateProfile(getToken(), updateRequest).doOnNext(clientRes -> {
            try {
                GsonUtility.getInstance().saveClient(clientRes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public Observable<Response<Void>> deleteProfile() {
        return api.profile.deleteProfile(getToken());
    }

    @Override
    public void release() {
        // Only the repository holds anything to release.
        profile.release();
    }

    public Observable updateAddresses(List addresses) {
        return api.profile.updateAddresses(getToken(), addresses);
    }

    public Observable registerClient(Cliente client) {
        return api.profile.registerClient(getToken(), client);
    }

    public Observable getPayment(String id) {
        return api.profile.getPayment(getToken(), id);
    }

    public Observable getDeliveryPoints() {
        return api.profile.getDeliveryPoints(getToken());
    }

    public boolean hasProfile() {
        return profile.hasProfile();
    }

    public Observable deleteAddresses(List addresses) {
        return api.profile.deleteAddresses(getToken(), addresses);
    }

    public Observable deleteAddress(String code) {
        return api.profile.deleteAddress(getToken(), code);
    }

    public Observable<Favourite> favourite(String id) {
        return api.profile.getFavourite(getToken(), id);
    }

    public Observable<Response<Void>> postFavourites(List<FavouriteReq> body) {
        return api.profile.postFavourites(getToken(), body);
    }

    public Observable<Response<Void>> deleteFavourites(List<FavouriteReq> body) {
        return api.profile.deleteFavourites(getToken(), body);
    }

    public Observable<Response<Object>> sendPushRequest(String jsonBody) {
        // The string is sent as is as an application/json body, with no parsing or serialization
        // here.
        return api.profile.sendPush(getToken(), RequestBody.create(MediaType.parse("application/json"), jsonBody));
    }
}
