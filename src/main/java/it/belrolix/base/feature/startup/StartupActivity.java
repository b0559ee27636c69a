/*
 * Shows the splash layout, asks StartupPresenter for the session state on each resume, and
 * forwards to LoginActivity or MainActivity depending on the answer. The push extras tipo and
 * riferimento_id are taken from the launch intent and from later intents, then passed on to
 * MainActivity. Both navigation paths stop the presenter before leaving, so no further session
 * answer arrives.
 */
package it.belrolix.base.feature.startup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;

import session.LoginStatus;
import session.StartupView;

import it.belrolix.base.feature.login.LoginActivity;
import it.belrolix.base.feature.main.MainActivity;
import it.papayaweb.lapulce.R;

public class StartupActivity extends BaseActivity implements StartupView {

    private StartupPresenter presenter;
    private SplashScreenHolder splashHolder;
    /**
     * A value is replaced only when an incoming intent carries the key, so an intent without it
     * leaves the earlier value in place.
     */
    private String pushTipo;
    private String pushRiferimentoId;

    /**
     * Reads from the given intent but removes the keys from getIntent(). In onCreate these are the
     * same intent; when called from onNewIntent, getIntent() is still the earlier one.
     */
    private void readPushExtras(final Intent intent) {
        final Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey("tipo")) {
                getIntent().removeExtra("tipo");
                pushTipo = extras.getString("tipo");
            }
            if (extras.containsKey("riferimento_id")) {
                getIntent().removeExtra("riferimento_id");
                pushRiferimentoId = extras.getString("riferimento_id");
            }
        }
    }

    private void goToLogin(final boolean displayWrongPasswordMessage) {
        presenter.stop();
        final Intent intent = new Intent(this, LoginActivity.class);
        // The key is spelled "diplayError", and the receiving activity has to read that exact
        // spelling.
        intent.putExtra("diplayError", displayWrongPasswordMessage);
        startActivity(intent);
        splashHolder.getSplashView().setVisibility(View.VISIBLE);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    private void goToMain() {
        presenter.stop();
        final Intent intent = new Intent(this, MainActivity.class);
        // Only extras that were actually received are forwarded, so MainActivity sees absent keys
        // instead of null values.
        if (pushTipo != null) {
            intent.putExtra("PUSH_PARAM_TIPO", pushTipo);
        }
        if (pushRiferimentoId != null) {
            intent.putExtra("PUSH_PARAM_RIFERIMENTO_ID", pushRiferimentoId);
        }
        startActivity(intent);
        splashHolder.getSplashView().setVisibility(View.VISIBLE);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    @Override
    public void onSessionStatus(final boolean displayWrongPasswordMessage, final LoginStatus loginStatus) {
        // Any status other than LOGGED_IN or LOGGED_OUT is ignored, and the splash stays on screen
        // until the next resume runs another check.
        switch (loginStatus) {
            case LOGGED_IN:
                goToMain();
                break;
            case LOGGED_OUT:
                goToLogin(displayWrongPasswordMessage);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readPushExtras(getIntent());
        setContentView(R.layout.activity_start);
        presenter = new StartupPresenter(this);
        splashHolder = new SplashScreenHolder(findViewById(R.id.fragment_splash_screen));
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        readPushExtras(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        init();
    }

    private void init() {
        presenter.checkSession();
    }

    /**
     * Back is swallowed: super is not called, so the default finishing never happens.
     */
    @Override
    public void onBackPressed() {
        // Non fare nulla
    }
}
