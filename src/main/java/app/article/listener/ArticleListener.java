package app.article.listener;

import it.belrolix.base.network.services.articoli.model.Articolo;

/**
 * Callbacks for article events; each method takes the article the event concerns except
 * onSelectionCleared.
 */
public interface ArticleListener {
  
  void onArticleAdded(final Articolo articolo);
  void onArticleRemoved(final Articolo articolo);
  void onSelectionCleared();
  void onArticleOpened(final Articolo articolo);
  void onArticleShared(final Articolo articolo);
}
