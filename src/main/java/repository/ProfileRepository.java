/*
 * Fetches the customer's profile with the stored token and caches each customer it receives as a
 * side effect. hasProfile turns true only after a subscriber has received a value, and release
 * clears the cache.
 */
package repository;

import app.service.AppComponent;
import auth.TokenStore;
import io.reactivex.Observable;
import it.belrolix.base.network.services.profile.model.Cliente;
import network.NetworkComponent;
import storage.LocalStore;

/**
 * Loads the logged-in customer's profile and keeps it until release.
 */
public class ProfileRepository extends AppComponent {
    private Cliente cliente;

    public ProfileRepository(NetworkComponent api, LocalStore localStore, TokenStore tokenStore) {
        super(api, localStore, tokenStore);
    }

    public Observable<Cliente> loadProfile() {
        // The caching in doOnNext runs only when someone subscribes to the returned Observable. An
        // error leaves the previously cached customer in place.
        return api.profile.getProfile(getToken()).doOnNext(value -> cliente = value);
    }

    public boolean hasProfile() {
        return cliente != null;
    }

    @Override
    public void release() {
        cliente = null;
    }
}
