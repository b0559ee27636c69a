package app.base;

import android.app.Activity;

import androidx.annotation.MenuRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import android.view.View;

import app.cart.CartManager;
import events.CartUpdatedEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import it.belrolix.base.feature.login.LoginActivity;
import it.belrolix.base.feature.main.MainActivity;
import it.papayaweb.lapulce.R;
import ru.nikartm.support.ImageBadgeView;

/**
 * Base of the app's screens: the host activity's loading and error views, navigation in either
 * host and the toolbar's menu and cart badge.
 */
public class BaseFragment extends Fragment {

    protected View rootView;
    /** The toolbar's cart icon; setupBadges keeps its badge on the cart's total quantity. */
    protected ImageBadgeView cartButton;
    private final CompositeDisposable listeners = new CompositeDisposable();

    public BaseActivity getHostActivity() {
        // Null while the fragment is detached; throws ClassCastException if the host is not a
        // BaseActivity.
        return (BaseActivity) getActivity();
    }

    public MainActivity getMainActivity() {
        // Valid only under MainActivity; under LoginActivity this cast throws.
        return (MainActivity) getActivity();
    }

    public void showLoading() {
        // Needs an attached host; when detached, getHostActivity returns null and this throws
        // NullPointerException.
        getHostActivity().showLoading();
    }

    public void hideLoading() {
        getHostActivity().hideLoading();
    }

    public void showError() {
        getHostActivity().showError();
    }

    /**
     * The activity passed must be a BaseActivity, or the cast throws.
     */
    protected void hideKeyboard(Activity activity) {
        ((BaseActivity) activity).hideKeyboard();
    }

    protected void openFragment(Fragment fragment) {
        // MainActivity opens the fragment through its menu manager and LoginActivity shows it
        // directly; any other host ignores the request.
        if (getActivity() instanceof MainActivity) getMainActivity().getMenuManager().openFragment(fragment);
        else if (getActivity() instanceof LoginActivity) ((LoginActivity) getActivity()).showFragment(fragment);
    }

    /** A modal screen is one the main menu does not lead away from. */
    public boolean isModal() {
        return false;
    }

    public boolean isBackAllowed() {
        // Back is refused by default; screens that allow it override this.
        return false;
    }

    /**
     * Puts the menu on the screen's toolbar; its item opens the drawer.
     */
    protected void setMenu(@MenuRes int menu) {
        // rootView must already be set and contain a view with id toolbar, or this throws.
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.inflateMenu(menu);
        // Every item of the menu toggles the drawer, whichever one was tapped; this needs a
        // MainActivity host.
        toolbar.setOnMenuItemClickListener(item -> {
            getMainActivity().toggleDrawer();
            return true;
        });
    }

    /**
     * Shows the cart's total quantity on cartButton and follows the bus's cart updates.
     */
    protected void setupBadges() {
        // The current total is set at once, since the bus only reports later changes.
        cartButton.setBadgeValue(CartManager.Companion.getInstance().getTotalQuantity());
        // The badge is a view, and events may be posted off the main thread, so they are observed
        // on the main thread.
        listeners.add(getHostActivity().getApp().getComponentRegistry().toObservable()
                .ofType(CartUpdatedEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> cartButton.setBadgeValue(CartManager.Companion.getInstance().getTotalQuantity())));
    }

    protected void clearListeners() {
        // Cleared rather than disposed, so setupBadges can add listeners again later.
        listeners.clear();
    }

    /** The bus listeners that setupBadges added go with the screen. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each setupBadges call adds a separate subscription; all of them end here.
        clearListeners();
    }
}
