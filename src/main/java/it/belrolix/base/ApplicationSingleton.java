package it.belrolix.base;

import android.app.Application;

import managers.SessionManager;

import refresh.SessionRefresher;

import registry.ComponentRegistry;

/**
 * Application entry point that wires up the global managers on startup.
 */
public class ApplicationSingleton extends Application implements SessionManager.SessionListener {
  private ComponentRegistry componentRegistry;
  
  @Override
  public void onCreate() {
    super.onCreate();
  
    componentRegistry = new ComponentRegistry();
    // Must run before registering the listener, because registerSessionListener does nothing while
    // sessionManager is null.
    AppBootstrap.initialize(this);
    AppBootstrap.registerSessionListener(this);
  }
  
  @Override
  public void onSessionRefresh() {
    // Each session refresh registers another SessionRefresher; nothing here removes earlier ones.
    componentRegistry.register(new SessionRefresher());
  }
  
  public ComponentRegistry getComponentRegistry() {
    return componentRegistry;
  }
}
