package app.article.listener;

import it.belrolix.base.network.services.articoli.model.Articolo;

/**
 * Callbacks for article events; each method takes the article the event concerns except
 * onSelectionChanged.
 */
public interface ArticleListener {
  
  void onItemOpened(final Articolo articolo);
  void onItemAddToCart(final Articolo articolo);
  void onSelectionChanged();
  void onEnableNotifications(final Articolo articolo);
  void onDisableNotifications(final Articolo articolo);
}
