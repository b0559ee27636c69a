/*
 * Runs article searches for a FilterListView. Each submitQuery calls the inherited dispose(),
 * shows loading, and then runs AppBootstrap.articleManager.searchArticles on the IO scheduler with
 * callbacks on the main thread. Every emitted list hides loading and goes to showItems, and an
 * error hides loading and shows the empty state.
 */
package ui.filter;

import app.filter.FilterListView;
import app.filter.FilterSearchPresenter;

import io.reactivex.Observer;

import java.util.List;

import io.reactivex.disposables.Disposable;

import app.base.BasePresenter;

import it.belrolix.base.AppBootstrap;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SearchPresenter extends BasePresenter implements FilterSearchPresenter {
    private FilterListView view;

    public SearchPresenter(FilterListView view) {
        this.view = view;
    }

    @Override
    public void submitQuery(String query) {
        // Runs before the new subscription exists, so whatever dispose() releases cannot include
        // this search.
        dispose();

        view.showLoading();

        // subscribeOn moves the search off the main thread, and observeOn returns callbacks to it,
        // which the view calls require.
        AppBootstrap.articleManager
                .searchArticles(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the inherited disposables so that a later submitQuery can
                        // release this search.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emission is cast to a raw List; an emission of another type would
                        // throw ClassCastException.
                        showProducts((List) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed search shows the empty state.
                        view.hideLoading();
                        view.showEmpty();
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void showProducts(List products) {
                        view.hideLoading();
                        view.showItems(products);
                    }
                });
    }
}
