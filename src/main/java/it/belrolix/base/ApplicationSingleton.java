/*
 * Application entry point. It runs AppBootstrap at creation and, acting as session listener, posts
 * a SessionRefresher event on the component registry when the session manager reports a failure.
 */
package it.belrolix.base;

import android.app.Application;

import app.service.SessionManager;

import events.SessionRefresher;

import registry.ComponentRegistry;

public class ApplicationSingleton extends Application implements SessionManager.SessionListener {
  private ComponentRegistry componentRegistry;
  
  @Override
  public void onCreate() {
    super.onCreate();
  
    componentRegistry = ComponentRegistry.getInstance();
    AppBootstrap.initialize(this);
    // Must come after initialize, because registerSessionListener does nothing while
    // sessionManager is still null.
    AppBootstrap.registerSessionListener(this);
  }
  
  @Override
  public void onFailure() {
    // The stored-credential login failed: the bus tells MainActivity that the session has expired.
    componentRegistry.post(new SessionRefresher());
  }
  
  public ComponentRegistry getComponentRegistry() {
    return componentRegistry;
  }
}
