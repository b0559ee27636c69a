/*
 * Creates the article, account and profile Retrofit services from the one Retrofit instance that
 * ApiClientHolder returns for the store's context. All three therefore share its base URL and HTTP
 * client, and they are exposed as final fields for the managers to call.
 */
package network;

import app.network.ApiClient;
import it.belrolix.base.network.services.account.AccountService;
import it.belrolix.base.network.services.articoli.ArticoliService;
import it.belrolix.base.network.services.profile.ProfileService;
import retrofit2.Retrofit;
import storage.LocalStore;

/**
 * The shop server's Retrofit services, built on the shared ApiClient.
 */
public class NetworkComponent {
    public final ArticoliService articles;
    public final AccountService account;
    public final ProfileService profile;

    public NetworkComponent(LocalStore store) {
        Retrofit retrofit = ApiClient.ApiClientHolder.getOrCreate(store.getContext()).getRetrofit();
        articles = retrofit.create(ArticoliService.class);
        account = retrofit.create(AccountService.class);
        profile = retrofit.create(ProfileService.class);
    }
}
