/*
 * Base for service classes, holding the network component, local store and token store. getToken
 * delegates to the token store unless a subclass overrides it, and each subclass defines its own
 * release.
 */
package app.service;

import auth.TokenStore;
import network.NetworkComponent;
import storage.LocalStore;

public abstract class AppComponent {

    protected final NetworkComponent api;
    protected final LocalStore localStore;
    protected final TokenStore tokenStore;

    public AppComponent(NetworkComponent api, LocalStore localStore, TokenStore tokenStore) {
        this.api = api;
        this.localStore = localStore;
        this.tokenStore = tokenStore;
    }

    public abstract void release();

    protected String getToken() {
        return tokenStore.getToken();
    }
}
