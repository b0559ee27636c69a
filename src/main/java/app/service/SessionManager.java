/*
 * Handles sign-in, registration, password reset, logout and session freshness, and serves as a
 * token store. A successful login strips any "Bearer " prefix and saves the raw token, login time
 * and user type in the Settings singleton; getToken adds the prefix back when read, so callers get
 * a header-ready value. checkSession and getLoginStatus decide whether to log in again with the
 * stored email and password. logout asks the component listener to release services before wiping
 * settings and emptying the saved cart.
 */
package app.service;

import auth.TokenStore;
import app.cart.CartManager;
import connectivity.NetworkUtils;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import it.belrolix.base.network.services.account.model.LoginRequest;
import it.belrolix.base.network.services.account.model.LoginResponse;
import it.belrolix.base.network.services.account.model.RegisterRequest;
import it.belrolix.base.network.services.account.model.RegisterResponse;
import it.belrolix.base.network.services.profile.model.Cliente;
import it.belrolix.base.utils.GsonUtility;
import listeners.ComponentListener;
import network.NetworkComponent;
import settings.Settings;
import app.register.Counter;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;
import session.LoginStatus;
import storage.LocalStore;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SessionManager extends AppComponent implements TokenStore {
    /**
     * Set only by storeToken. While it is false, checkSession forces a fresh login even with a
     * recent stored token.
     */
    boolean loggedIn = false;
    private boolean playServicesChecked;
    private SessionListener listener;
    private ComponentListener componentListener;

    /**
     * The tokenStore argument goes to the base class, but getToken is overridden here to read
     * Settings, so this class's own token lookups do not use that store.
     */
    public SessionManager(NetworkComponent api, LocalStore localStore, TokenStore tokenStore, ComponentListener componentListener) {
        super(api, localStore, tokenStore);
        this.componentListener = componentListener;
    }

    private void saveCredentials(String user, String pwd) {
        Settings.getInstance().setEmail(user);
        Settings.getInstance().setPassword(pwd);
    }

    private LoginRequest buildLoginRequest(String user, String pwd) {
        // Returns null when either credential is missing; callers then report failure without
        // contacting the server.
        if (user != null && pwd != null) {
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setPassword(pwd);
            loginRequest.setEmail(user);
            return loginRequest;
        } else {
            return null;
        }
    }

    private RegisterRequest buildRegisterRequest(Cliente client) {
        // Copies the customer fields registration needs, including email and note.
        RegisterRequest item = new RegisterRequest();
        item.setEmail(client.getEmail());
        item.setNome(client.getNome());
        item.setIndirizzo(client.getIndirizzo());
        item.setCognome(client.getCognome());
        item.setTelefono(client.getTelefono());
        item.setCap(client.getCap());
        item.setCellulare(client.getCellulare());
        item.setCitta(client.getCitta());
        item.setIscritto_nl(client.getIscritto_nl());
        item.setNote(client.getNote());
        item.setProvincia(client.getProvincia());
        return item;

    }

    private void storeToken(String token) throws Exception {
        if (token != null) {
            // The prefix is stripped so getToken can add it back exactly once. A token without it
            // is stored unchanged.
            if (token.contains("Bearer ")) {
                token = token.replace("Bearer ", "");
            }
            this.loggedIn = true;
            Settings.getInstance().setToken(token);
            Settings.getInstance().setLastLoginTime(System.currentTimeMillis());
        } else {
            // A null token fails the login. Thrown inside doOnNext or map, it reaches the
            // subscriber as onError.
            throw new Exception("INVALID SESSION - NULL TOKEN!");
        }
    }

    public Observable<RegisterResponse> register(Cliente client) {
        RegisterRequest registerRequest = buildRegisterRequest(client);
        return api.account.register(registerRequest).doOnNext(response -> {
            // Each registration response stores the user type and customer and resets the shared
            // counter. No token is stored here.
            Settings.getInstance().setUserType(response.getTipo());
            GsonUtility.getInstance().saveClient(response.getCliente());
            Counter.Companion.getInstance().reset();
        });
    }

    // Logs in again when the last login is older than seven days or was not done in this session.
    public Observable<Boolean> checkSession() {
        if (getToken() != null) {
            long time = new Date().getTime();
            long lastLogin = Settings.getInstance().getLastLoginTime();
            long diff = time - lastLogin;
            // Times are in milliseconds. A lastLogin of zero means no login time has been
            // recorded.
            if (lastLogin == 0 || diff > 604800000L) {
                return loginWithStoredCredentials();
            } else {
                if (!loggedIn) {
                    return loginWithStoredCredentials();
                } else {
                    return Observable.just(Boolean.TRUE);
                }
            }
        } else {
            // Without a stored token no login is attempted, and the result is false.
            return Observable.just(Boolean.FALSE);
        }
    }

    @Override
    public String getToken() {
        String token = Settings.getInstance().getToken();
        if (token != null) {
            return "Bearer " + token;
        } else {
            return null;
        }
    }

    public boolean isLoggedIn() {
        // A stored token alone is not enough: the email and password must also be present for
        // automatic logins.
        return getToken() != null && Settings.getInstance().getEmail() != null && Settings.getInstance().getPassword() != null;
    }

    public Observable<LoginStatus> getLoginStatus(int timeout) {
        Observable status = null;
        if (NetworkUtils.isConnected(localStore.getContext())) {
            // When online, the stored credentials are used to log in again on the io scheduler.
            // When offline, the stored values decide the status.
            status = loginWithStoredCredentials().map(value -> toLoginStatus(value)).subscribeOn(Schedulers.io());
        } else if (isLoggedIn()) {
            status = Observable.just(LoginStatus.LOGGED_IN);
        } else {
            status = Observable.just(LoginStatus.LOGGED_OUT).subscribeOn(Schedulers.io());
        }

        // merge completes only after both the status source and the timer finish, and last(-1)
        // waits for that, so the result arrives no sooner than timeout milliseconds. For example,
        // with timeout 3000 and a login done at 500 ms, the status is emitted at about 3000 ms. A
        // login error reaches the subscriber as an error.
        return Observable.merge(
                status,
                Observable.timer(timeout, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
        )
                .last(-1)
                .toObservable()
                .map(this::mapLoginStatus);
    }

    public Observable<LoginResponse> login(String user, String pwd) {
        LoginRequest loginRequest = buildLoginRequest(user, pwd);
        if (loginRequest == null) {
            // Missing credentials yield an empty response without any request.
            return Observable.just(new LoginResponse());
        }
        return api.account.login(loginRequest).doOnNext(resp -> {
            // A response asking for a password reset leaves the stored credentials, user type and
            // token unchanged.
            if (!resp.isResetPassword()) {
                saveCredentials(user, pwd);
                Settings.getInstance().setUserType(resp.getTipo());
                storeToken(resp.getToken());

            }
        });
    }

    public void logout() {
        // Listeners release their components before settings are cleared. The cart is then emptied
        // and saved, so the persisted rows are empty too.
        this.componentListener.onReleaseRequested();
        Settings.getInstance().clear();
        CartManager.Companion.getInstance().clearCart();
        CartManager.Companion.getInstance().saveRows();
    }

    public Observable<Boolean> loginWithStoredCredentials() {
        String pwd = Settings.getInstance().getPassword();
        String user = Settings.getInstance().getEmail();
        LoginRequest loginRequest = buildLoginRequest(user, pwd);
        if (loginRequest == null) {
            return Observable.just(false);
        }
        // Unlike login, this path stores the token without checking for a password reset and does
        // not save the credentials again.
        return api.account.login(loginRequest).map(loginResponse -> {
            Settings.getInstance().setUserType(loginResponse.getTipo());
            storeToken(loginResponse.getToken());
            return true;
        });
    }

    public boolean loginBlocking() {
        // An array holds the flag because the lambdas can only capture effectively final locals.
        final boolean[] success = {false};

        String pwd = Settings.getInstance().getPassword();
        String user = Settings.getInstance().getEmail();
        LoginRequest loginRequest = buildLoginRequest(user, pwd);
        if (loginRequest == null) {
            if (listener != null) {
                listener.onFailure();
            }
            return false;
        }
        api.account.login(loginRequest)
                .doOnNext(resp -> {
                    storeToken(resp.getToken());
                    success[0] = true;
                })
                .doOnError(it -> {
                    success[0] = false;
                })
                .subscribe(
                        new Observer() {
                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            public void onResponse(LoginResponse response) {
                            }

                            @Override
                            public void onNext(Object object) {
                                onResponse((LoginResponse) object);
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (listener != null) {
                                    listener.onFailure();
                                }
                            }
                        }
                );

        // The flag is read as soon as subscribe returns, so it is true only when the login source
        // emitted on the calling thread during subscribe.
        return success[0];
    }

    private LoginStatus mapLoginStatus(Object object) {
        // The argument is ignored; the status depends only on whether a token is stored at this
        // moment.
        return getToken() != null ? LoginStatus.LOGGED_IN : LoginStatus.LOGGED_OUT;
    }

    private static LoginStatus toLoginStatus(Boolean loggedIn) {
        return loggedIn.booleanValue() ? LoginStatus.LOGGED_IN : LoginStatus.LOGGED_OUT;
    }

    public Observable<Response<Void>> sendPasswordReset(String email) {
        return api.account.resetPassword(email);
    }

    // The Play-services check (push registration) runs once per app run.
    public boolean needsPlayServicesCheck() {
        // Only the first call on this instance returns true.
        boolean needed = !playServicesChecked;
        playServicesChecked = true;
        return needed;
    }

    public void setListener(SessionListener sessionListener) {
        this.listener = sessionListener;
    }

    @Override
    public void release() {

    }

    public interface SessionListener {
        void onFailure();
    }
}
