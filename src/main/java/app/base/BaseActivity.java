package app.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.TermsDialogs;
import it.belrolix.base.ApplicationSingleton;
import it.papayaweb.lapulce.R;

/**
 * Base of the app's activities: the loading view each screen sets, the generic error dialog and
 * the application that holds the event bus.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Each subclass sets this; while it is null, showLoading and hideLoading do nothing.
     */
    protected View loadingView;

    public ApplicationSingleton getApp() {
        // Throws ClassCastException if the application class is not ApplicationSingleton.
        return (ApplicationSingleton) getApplication();
    }

    public void showLoading() {
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }

    public void showError() {
        // Loading is hidden first so the loading view does not stay up behind the dialog.
        hideLoading();
        TermsDialogs.createErrorDialog(this, getString(R.string.generic_error));
    }

    public void hideKeyboard() {
        // With no focused view there is no window token, so the keyboard is left as it is.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
