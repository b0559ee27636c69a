package ui.filter;

import app.filter.FilterListView;
import app.filter.FilterSearchPresenter;

import io.reactivex.x_2;

import java.util.List;

import rx.DisposableHandle;

import presenter.BasePresenter;

import it.belrolix.base.AppBootstrap;

import schedulers.IoScheduler;

import mainthread.MainThreadScheduler;

public class SearchPresenter extends BasePresenter implements FilterSearchPresenter {
    private FilterListView view;

    public SearchPresenter(FilterListView view) {
        this.view = view;
    }

    @Override
    public void submitQuery(String query) {
        // Dropping earlier subscriptions first stops a slower previous search from delivering its
        // results after this query's results.
        dispose();

        view.hideLoading();

        // The search runs on the io scheduler, and callbacks arrive on the main thread because
        // they touch the view.
        AppBootstrap.cartManager
                .search(query)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new x_2() {
                    @Override
                    public void onSubscribe(DisposableHandle d) {
                        // Once registered, this subscription is cancelled by the next submitQuery
                        // or by dispose.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The element type is unchecked. Whatever the search emits is passed on as
                        // a raw List.
                        showProducts((List) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed search shows the empty state and leaves the list untouched.
                        view.showLoading();
                        view.showEmpty();
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void showProducts(List products) {
                        view.showLoading();
                        view.showItems(products);
                    }
                });
    }
}
