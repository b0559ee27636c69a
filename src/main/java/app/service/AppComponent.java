package app.service;

import auth.TokenStore;
import network.NetworkComponent;
import storage.LocalStore;

public abstract class AppComponent {

    protected final NetworkComponent api;
    protected final LocalStore preferences;
    protected final TokenStore tokenStore;

    public AppComponent(NetworkComponent api, LocalStore preferences, TokenStore tokenStore) {
        this.api = api;
        this.preferences = preferences;
        this.tokenStore = tokenStore;
    }

    public abstract void release();

    protected String getToken() {
        return tokenStore.getToken();
    }
}
