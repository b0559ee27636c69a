/*
 * Sets up the app's shared services at start and keeps them in static fields: settings, a local
 * store, the API client's token-refresh hook, a network component, and the session, article and
 * favourites managers. All three managers share the network component and the local store. The
 * article and favourites managers also take the session manager, so it must be built before them.
 */
package it.belrolix.base;

import android.content.Context;

import network.NetworkComponent;

import app.network.ApiClient;
import app.network.AuthInterceptor;

import listeners.ComponentListener;

import app.service.AppComponent;
import app.service.ArticleManager;
import app.service.FavouritesManager;
import app.service.SessionManager;

import settings.Settings;

import storage.LocalStore;

public abstract class AppBootstrap {
  private static AppComponent[] components;
  private static NetworkComponent networkComponent;
  public static SessionManager sessionManager;
  public static ArticleManager articleManager;
  public static FavouritesManager favouritesManager;
  
  /**
   * Lets a component ask for every registered manager to be released.
   */
  private static ComponentListener componentListener = new ComponentListener() {
    @Override
    public void onReleaseRequested() {
      releaseComponents();
    }
  };
  
  public static void initialize(final Context context) {
    Settings.getInstance().init(context);
  
    final LocalStore localStore = new LocalStore(context);
    
    ApiClient.ApiClientHolder.getOrCreate(context)
        .getAuthInterceptor()
        .setRefreshCondition(new AuthInterceptor.RefreshCondition() {
          @Override
          public boolean shouldRefresh() {
            // Reads the static sessionManager when the interceptor calls it, not when the
            // condition is created, so it uses the manager assigned further down.
            return sessionManager.loginBlocking();
          }
        });
    
    networkComponent = new NetworkComponent(localStore);
    // The earlier sessionManager is passed in. It is null on the first call, and it is the old
    // manager if initialize runs again.
    sessionManager = new SessionManager(networkComponent, localStore, sessionManager, componentListener);
    articleManager = new ArticleManager(networkComponent, localStore, sessionManager);
    favouritesManager = new FavouritesManager(networkComponent, localStore, sessionManager);
    
    // Order fixes release order: the session first, then articles and favourites, which depend on it.
    components = new AppComponent[] {sessionManager, articleManager, favouritesManager};
  }
  
  public static void releaseComponents() {
    // Requires initialize to have run first, because components is set only there.
    for (AppComponent component : components)
      component.release();
  }
  
  static void registerSessionListener(SessionManager.SessionListener listener) {
    if (sessionManager != null)
      sessionManager.setListener(listener);
  }
}
