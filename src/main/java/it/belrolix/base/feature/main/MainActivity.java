/*
 * Shell of the main screen: a drawer whose side menu holds the greeting header, cart badge, search
 * field, newsletter email box and links, while MenuManager opens the content screens. onCreate
 * builds the views and subscribes this activity to the app event bus until onDestroy; bus events
 * refresh the cart badge or header, or show a session-expired dialog. Network requests for the
 * session check, profile and home message go into a separate container that onPause clears, so
 * onResume starts them again when still needed. Push extras on the intent are handled only once
 * the session check answers, then removed so they act once.
 */
package it.belrolix.base.feature.main;

import app.dialogs.AccountDialogs;
import app.dialogs.DialogHelper;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.cart.CartManager;
import app.base.BaseActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import it.belrolix.base.AppBootstrap;
import it.belrolix.base.feature.startup.StartupActivity;
import it.belrolix.base.network.services.articoli.model.HomeMsg;
import it.belrolix.base.network.services.profile.model.Cliente;
import it.belrolix.base.utils.DeviceUtils;
import it.belrolix.base.utils.GsonUtility;
import it.belrolix.base.utils.SocialUtils;
import it.papayaweb.lapulce.R;

import connectivity.NetworkUtils;
import settings.Settings;
import menu.MenuManager;
import events.SessionRefresher;

import ru.nikartm.support.ImageBadgeView;

import events.CartUpdatedEvent;
import events.UserChangedEvent;

public class MainActivity extends BaseActivity implements Consumer<Object> {

    private static final String TAG = MainActivity.class.getSimpleName();

    private DrawerLayout drawerLayout;
    private View leftDrawerMenu;
    /**
     * When true, and the drawer is closed, onBackPressed does nothing; screens set it through
     * setNavigationActive.
     */
    private boolean navigationActive;

    private MenuManager menuManager;
    /**
     * Holds the per-visit network subscriptions; onPause clears it and onResume refills it, so it
     * must exist before the first onResume.
     */
    private CompositeDisposable requests;
    /**
     * Holds only the event-bus subscription, disposed for good in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private TextInputEditText menuSearch;
    private TextInputEditText newsEmail;
    private TextInputLayout newsEmailLayout;
    private ImageBadgeView cartButton;
    private TextView menuTitle;
    /**
     * Set by the first home message delivered; later resumes then skip the request, while a failed
     * request leaves it false so the next resume retries.
     */
    private boolean homeMsgReceived = false;
    /**
     * Push type "1" opens the article with the referenced id, and a non-empty body shows an info
     * dialog with the title. All four extras are then removed so the next session check on resume
     * does not repeat them.
     */
    private void handlePushIntent() {
        String tipo = getIntent().getStringExtra("PUSH_PARAM_TIPO");
        String rifID = getIntent().getStringExtra("PUSH_PARAM_RIFERIMENTO_ID");
        if ("1".equalsIgnoreCase(tipo)) getMenuManager().openArticolo(rifID);

        String title = getIntent().getStringExtra("PUSH_PARAM_TITLE");
        String body = getIntent().getStringExtra("PUSH_PARAM_BODY");

        if (body != null && !body.isEmpty()) DialogHelper.createInfoDialog(this, title, body);
        getIntent().removeExtra("PUSH_PARAM_RIFERIMENTO_ID");
        getIntent().removeExtra("PUSH_PARAM_TIPO");
        getIntent().removeExtra("PUSH_PARAM_TITLE");
        getIntent().removeExtra("PUSH_PARAM_BODY");
    }

    private boolean validateNewsEmail() {
        boolean validationError = false;

        if (TextUtils.isEmpty(newsEmail.getText())) {
            validationError = true;

            newsEmailLayout.setError(getString(R.string.username_error_string));
        }

        if (!validationError) {
            if (!Patterns.EMAIL_ADDRESS.matcher(newsEmail.getText().toString().trim()).matches()) {
                validationError = true;

                newsEmailLayout.setError(getString(R.string.email_format_error_string));
            }
        }

        return validationError;
    }

    private void setupMenuListeners() {
        // Profile and favourites start hidden; updateHeader shows them once a logged-in user is
        // stored.
        findViewById(R.id.menu_profilo_button).setVisibility(View.GONE);
        findViewById(R.id.menu_profilo_button).setOnClickListener(v -> onProfileClick(v));

        findViewById(R.id.menu_favourite_button).setVisibility(View.GONE);
        findViewById(R.id.menu_favourite_button).setOnClickListener(v -> onFavouriteClick(v));

        findViewById(R.id.close_menu_button).setOnClickListener(v -> onCloseMenuClick(v));
        findViewById(R.id.logout_button).setOnClickListener(v -> onLogoutClick(v));
        findViewById(R.id.logout_text).setOnClickListener(v -> onLogoutTextClick(v));

        findViewById(R.id.menu_terms_button).setOnClickListener(v -> onTermsClick(v));
        findViewById(R.id.menu_condition_button).setOnClickListener(v -> onConditionsClick(v));
        findViewById(R.id.menu_contact_button).setOnClickListener(v -> onContactClick(v));
        findViewById(R.id.menu_we_button).setOnClickListener(v -> onWeClick(v));

        findViewById(R.id.menu_facebook_button).setOnClickListener(v -> onFacebookClick(v));
        findViewById(R.id.menu_instagram_button).setOnClickListener(v -> onInstagramClick(v));

        findViewById(R.id.news_signup_button).setOnClickListener(v -> onNewsSignUpClick(v));

        menuTitle = findViewById(R.id.menu_title);

        menuSearch = findViewById(R.id.text_menu_search);

        newsEmail = findViewById(R.id.text_news_email);
        newsEmailLayout = findViewById(R.id.text_news_email_layout);

        newsEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}

            @Override
            public void afterTextChanged(Editable s){
                // A false result means the address is valid, so any error left from earlier typing
                // is cleared.
                if (!validateNewsEmail()) {

                    if (newsEmailLayout.getError() != null) newsEmailLayout.setError(null);
                }

                // An emptied field clears the error that validation has just set, so a blank box
                // shows no message.
                if (s == null || s.toString().isEmpty()) {
                    if (newsEmailLayout.getError() != null) newsEmailLayout.setError(null);
                }
            }
        });

        cartButton = findViewById(R.id.menu_cart_button);
        cartButton.setOnClickListener(v -> onCartClick(v));

        // updateHeader needs menuTitle, newsEmail and cartButton already bound, so it must stay
        // after those lookups.
        updateHeader();
        findViewById(R.id.menu_filter_button).setOnClickListener(v -> onFilterClick(v));

        // The search field only opens the search screen; it never shows the keyboard itself
        menuSearch.setInputType(InputType.TYPE_NULL);
        menuSearch.setOnTouchListener((v, event) -> onSearchTouch(v, event));
    }

    private void initViews() {
        drawerLayout = findViewById(R.id.drawerLayout);
        super.loadingView = findViewById(R.id.progress);

        leftDrawerMenu = findViewById(R.id.leftDrawerMenu);
        // On phones the side menu takes the full screen width
        if (!DeviceUtils.isTablet()) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) leftDrawerMenu.getLayoutParams();
            layoutParams.width = displayMetrics.widthPixels;
            leftDrawerMenu.setLayoutParams(layoutParams);
        }

        setupMenuListeners();
        String versione = getString(R.string.versione);
        versione = versione.toUpperCase();
        // The label is the uppercased resource string followed by a fixed version suffix.
        versione += ": 1.3.2";
        ((TextView)findViewById(R.id.versione_text)).setText(versione);
    }

    private void onNewsSignUpClick(View v)
    {
        // Only a valid address hides the keyboard; an invalid one keeps the error set during
        // validation.
        if (!validateNewsEmail()) hideKeyboard();
    }

    private void onCartClick(View v) {
        // Guests have no cart of their own, so they are sent to login instead.
        if (Settings.getInstance().isGuest()) menuManager.openLogin();
        else menuManager.openCart();
    }

    private void onFilterClick(View v) {
        // The button sits inside the open drawer, so toggling here closes it before the search
        // screen opens.
        toggleDrawer();
        menuSearch.clearFocus();
        menuManager.openSearch(true, false);
    }

    private boolean onSearchTouch(View v, MotionEvent event) {
        // Only the finger lift acts; returning false leaves the event to the view as well.
        if (event.getAction() != MotionEvent.ACTION_UP) return false;
        toggleDrawer();
        menuManager.openSearch(false, true);
        menuSearch.clearFocus();
        return false;
    }

    private void subscribeHomeMsg() {
        // Loaded on the io scheduler and delivered on the main thread; the disposable goes into
        // requests so a pause cancels it, and errors are ignored.
        AppBootstrap.articleManager.getHomeMsg().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HomeMsg>() {
            @Override
            public void onSubscribe(Disposable d) {
                requests.add(d);
            }

            @Override
            public void onNext(HomeMsg value) {
                homeMsgReceived = true;
                // A null or empty message keeps whatever text is already shown.
                if (value.getMsg() != null && !value.getMsg().isEmpty()) {
                    ((TextView)findViewById(R.id.msg_text)).setText(value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {}
        });
    }

    private void subscribeCustomer() {
        // The delivered profile itself is not read; updateHeader takes the stored client from
        // GsonUtility instead.
        AppBootstrap.favouritesManager.getProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Cliente>() {
            @Override
            public void onSubscribe(Disposable d) {
                requests.add(d);
            }

            @Override
            public void onNext(Cliente value) {
                updateHeader();
            }

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {}
        });
    }

    /**
     * Starts from the guest state: greeting plus visitor name, email cleared and newsletter box
     * hidden. A logged-in user with a stored client gets their first name and the profile and
     * favourites buttons. The greeting is styled normal and the name bold, e.g. a 6-character
     * greeting and a 6-character name give spans [0,6) and [6,12).
     */
    public void updateHeader() {
        Cliente user = GsonUtility.getInstance().getCliente();

        String hello = "", name = "";
        hello = getString(R.string.ciao) + ", ";
        name = getString(R.string.visitatore) + "!";
        newsEmail.setText("");
        findViewById(R.id.news_letter_box).setVisibility(View.GONE);

        if (!Settings.getInstance().isGuest() && user != null) {
            name = user.getNome() + "!";
            findViewById(R.id.menu_profilo_button).setVisibility(View.VISIBLE);
            findViewById(R.id.menu_favourite_button).setVisibility(View.VISIBLE);
        }

        else {
            menuTitle.setText(getString(R.string.ciao));
        }

        Spannable spannable = new SpannableString(hello + name);
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), 0, hello.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), hello.length(), hello.length() + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        menuTitle.setText(spannable);
        // The badge shows the cart's total quantity, so every header refresh also updates the cart
        // count.
        updateCartBadge();
    }

    private void updateCartBadge() {
        int totalItems = CartManager.Companion.getInstance().getTotalQuantity();
        cartButton.setBadgeValue(totalItems);
    }

    /**
     * Receives every event-bus object on the main thread and reacts only to three types; any other
     * object is ignored.
     */
    @Override
    public void accept(Object object) {

        if (object instanceof SessionRefresher) {

            // Confirming the session-expired dialog logs out and returns to the startup screen.
            DialogHelper.createSessionExpiredDialog(this, (d, w) -> onLogoutConfirmed(d, w));

        } else if (object instanceof CartUpdatedEvent) {

            updateCartBadge();

        } else if (object instanceof UserChangedEvent) {

            // Obtains the cart instance, then reloads the profile and redraws the header for the
            // new user.
            CartManager.Companion.getInstance();
            subscribeCustomer();
            updateHeader();
        }
    }

    public void goToStartup() {
        // The session is logged out before the startup screen opens, and finish removes this
        // screen from the back stack.
        AppBootstrap.sessionManager.logout();
        startActivity(new Intent(this, StartupActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    public void lockDrawer() {
        // Locked closed, the drawer cannot be swiped open until unlockDrawer is called.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void unlockDrawer() {
        drawerLayout.setEnabled(true);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first; only with the drawer closed and navigation inactive does
        // back reach the default handling.
        if (drawerLayout.isOpen()) drawerLayout.close();
        else if (!isNavigationActive()) super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        menuManager = new MenuManager(this);

        requests = new CompositeDisposable();
        setContentView(R.layout.activity_main);

        initViews();

        // Bus subscription lives until onDestroy, unlike the request subscriptions that are cleared
        // on each pause.
        disposables.add(getApp().getComponentRegistry().toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this));

        if (!Settings.getInstance().isGuest()) CartManager.Companion.getInstance();

        menuManager.openHome();

        if (getIntent().getBooleanExtra("SHOW_SIGNU_UP", false)) {
            // The extra is removed before the dialog is shown, so later reads of this intent do
            // not see it.
            getIntent().removeExtra("SHOW_SIGNU_UP");
            AccountDialogs.createSignupSuccessDialog(this);
        }

        if (!Settings.getInstance().isGuest() && AppBootstrap.sessionManager.needsPlayServicesCheck()) checkPlayServices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets the next session check in onResume handle the push extras of
        // the new one.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // clear cancels pending requests but leaves the container usable for the next resume,
        // unlike dispose.
        requests.clear();
        // The cart rows are saved on every pause.
        CartManager.Companion.getInstance().saveRows();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The session is checked only for logged-in users who are online; its answer also triggers
        // push handling, so offline or guest resumes leave push extras untouched.
        if (!Settings.getInstance().isGuest() && NetworkUtils.isConnected(getApplication())) checkLogin();

        if (!Settings.getInstance().isGuest())
            if (GsonUtility.getInstance().getCliente() == null || !AppBootstrap.favouritesManager.hasProfile()) subscribeCustomer();

        if(!homeMsgReceived) subscribeHomeMsg();
    }

    public void toggleDrawer() {
        // Opens the side menu if closed and closes it if open, so callers use it for both.
        if (drawerLayout.isDrawerOpen(leftDrawerMenu)) drawerLayout.closeDrawer(leftDrawerMenu);
        else drawerLayout.openDrawer(leftDrawerMenu);
    }

    /**
     * Stand-in for the Play services check that precedes push registration: this build has no
     * Play services, so there is nothing to check or register.
     */
    private void checkPlayServices() {}

    private void onLogoutConfirmed(DialogInterface dialogInterface, int which) {
        goToStartup();
    }
    private void onProfileClick(View v) { menuManager.openProfile(); }
    private void onFavouriteClick(View v) { menuManager.openFavourites(); }
    private void onInstagramClick(View v) { SocialUtils.openInstagram(this); }
    private void onCloseMenuClick(View v) { toggleDrawer(); }
    private void onLogoutClick(View v) { goToStartup(); }
    private void onLogoutTextClick(View v) { goToStartup(); }
    private void onTermsClick(View v) { menuManager.openTerms(); }
    private void onConditionsClick(View v) { menuManager.openConditions(); }
    private void onContactClick(View v) { menuManager.openContacts(); }
    private void onWeClick(View v) { menuManager.openAboutUs(); }
    private void onFacebookClick(View v) { startActivity(SocialUtils.getFacebookIntent(this)); }

    public MenuManager getMenuManager() { return menuManager; }
    public void checkLogin() {
        // A request error counts as an invalid session, and the disposable joins requests so a
        // pause cancels the check.
        AppBootstrap.sessionManager.checkSession().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onComplete() {}
            @Override
            public void onError(Throwable e) { handleResult(false); }
            @Override
            public void onNext(Boolean value) { handleResult(value); }
            @Override
            public void onSubscribe(Disposable d) { requests.add(d); }

            // An invalid session sends the user back to the startup screen
            private void handleResult(boolean success) {
                if (!success) goToStartup();
                // Both outcomes mark the session as checked and then handle any push extras.
                Settings.getInstance().setSessionChecked(true);
                handlePushIntent();
            }
        });
    }
    public boolean isNavigationActive() { return navigationActive; }
    /**
     * Screens call this to take over the back button while their own navigation is in progress.
     */
    public void setNavigationActive(boolean value) { navigationActive = value; }

}
