/*
 * Hosts the login flow as a stack of fragments in one container, adding the login fragment only on
 * a fresh launch and showing an error at once when the starting intent asks for it.
 * Push-notification extras are removed on every resume, so they are never acted on here. The flow
 * ends through startMain, which opens the main screen with a fade and finishes this activity.
 */
package it.belrolix.base.feature.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import it.belrolix.base.feature.main.MainActivity;
import it.papayaweb.lapulce.R;

import login.LoginFragment;

public class LoginActivity extends BaseActivity {

    private void clearPushExtras() {
        getIntent().removeExtra("PUSH_PARAM_TIPO");
        getIntent().removeExtra("PUSH_PARAM_RIFERIMENTO_ID");
        getIntent().removeExtra("PUSH_PARAM_TITLE");
        getIntent().removeExtra("PUSH_PARAM_BODY");
    }

    @Override
    public void onBackPressed() {
        // One entry left means only the first screen is on the stack; popping it would leave the
        // container empty, so the activity closes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) finish();
        else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        super.loadingView = findViewById(R.id.progress);
        // A recreated activity gets its back stack, login screen included, back from the saved state.
        if (savedInstanceState == null) showFragment(LoginFragment.Companion.newInstance());

        if (getIntent().getBooleanExtra("diplayError", false)) showError();
    }

    @Override
    protected void onResume() {
        super.onResume();
        clearPushExtras();
    }

    public void showFragment(Fragment fragment) {
        // The fragment's class name serves as both back-stack name and tag, so each screen type
        // can be found later by that name.
        final String tag = fragment.getClass().getName();
        try {
            // State loss is allowed so a call after the state is saved still commits; an
            // IllegalStateException is only logged and the screen is not shown.
            getSupportFragmentManager().beginTransaction().addToBackStack(tag).replace(R.id.container, fragment, tag).commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void startMain(boolean showSignup) {
        Intent intent = new Intent(this, MainActivity.class);
        if (showSignup) intent.putExtra("SHOW_SIGNU_UP", true);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Finishing means back from the main screen leaves the app rather than returning to login.
        finish();
    }
    public void startMainWithoutSignUp() {
        startMain(false);
    }
}
