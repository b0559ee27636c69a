/*
 * Login screen that checks the email and password fields locally, then passes them to a
 * LoginPresenter. The presenter answers through the LoginView callbacks. onCreateView must run
 * before anything else, because it creates the binding and presenter that every listener and
 * callback uses, and it pre-fills the email from Settings. A failed login shows an error dialog. A
 * successful one navigates differently depending on whether the host is LoginActivity or
 * MainActivity.
 */
package login

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.binding.LoginScreenBinding
import app.dialogs.AccountDialogs
import app.login.LoginFragment as HelpDialog
import events.UserChangedEvent
import it.belrolix.base.feature.login.LoginActivity
import it.belrolix.base.feature.main.MainActivity
import it.papayaweb.lapulce.R
import app.register.SignupFragment
import settings.Settings

class LoginFragment : BaseFragment(), LoginView {
    /**
     * Both lateinit properties are set only in onCreateView; touching them earlier throws.
     */
    lateinit var binding: LoginScreenBinding
    lateinit var presenter: LoginPresenter

    // Returns true when the password input is invalid
    private fun validatePassword(): Boolean {
        // Emptiness is checked first, so the length message only appears for non-empty text; for
        // example, "abc" is not empty but 3 < 6, so the length error is set and true is returned.
        var error = TextUtils.isEmpty(binding.passwordInput.text.toString())
        if (error)
            binding.passwordLayout.error = getString(R.string.password_error_string)
        if (!error && binding.passwordInput.text.toString().length < 6)
            binding.passwordLayout.error = getString(R.string.password_lenght_error_string)
                .also { error = true }
        return error
    }

    // Returns true when the email input is invalid
    private fun validateEmail(): Boolean {
        var error = TextUtils.isEmpty(binding.emailInput.text.toString())
        if (error)
            binding.emailLayout.error = getString(R.string.username_error_string)
        if (!error && !Patterns.EMAIL_ADDRESS.matcher(binding.emailInput.text.toString().trim()).matches())
            binding.emailLayout.error = getString(R.string.email_format_error_string)
                .also { error = true }
        return error
    }

    private fun setupListeners() {
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Only the focused field is revalidated, so text set in code, such as the
                // pre-filled email, raises no error while the field lacks focus.
                if (!binding.emailInput.isFocused) return
                // When invalid, validateEmail has already set the message; when valid, any old
                // error is cleared, so the error follows the text as the user types.
                if (!validateEmail()) {
                    if (binding.emailLayout.error != null)
                        binding.emailLayout.error = null
                }
            }
        })

        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (!binding.passwordInput.isFocused) return
                // Same rule as the email watcher: the message is set when invalid and cleared once
                // the password is valid.
                if (!validatePassword()) {
                    if (binding.passwordLayout.error != null)
                        binding.passwordLayout.error = null
                }
            }
        })

        binding.helpButton.setOnClickListener { onHelpClick(it) }
        binding.loginButton.setOnClickListener { onLoginClick(it) }
        binding.signUpButton.setOnClickListener { onSignUpClick(it) }

    }

    private fun onHelpClick(view: View) {
        HelpDialog().show(hostActivity.supportFragmentManager, HelpDialog::class.java.name)
    }

    private fun onLoginClick(view: View) {
        val emailError = validateEmail()
        // The password is checked only when the email is valid
        if (!emailError && !validatePassword()) {
            hideKeyboard(hostActivity)
            // Sends the email trimmed, as it was validated, and the password exactly as typed.
            presenter.login(binding.emailInput.text.toString().trim(), binding.passwordInput.text.toString())
        }
    }

    private fun onSignUpClick(view: View) {
        // Hosts other than these two activities make the sign-up button do nothing.
        hostActivity.let {
            if (it is LoginActivity) it.showFragment(SignupFragment.newInstance())
            else if (it is MainActivity) it.menuManager.openFragment(SignupFragment.newInstance())
        }
    }

    override fun onLoginResult(loginSucceeded: Boolean) {
        if (!loginSucceeded) {
            // false covers an error, a missing token or a password-reset response from the
            // presenter.
            AccountDialogs.createLoginErrorDialog(hostActivity)
        } else {
            navigateToHome()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no container, not with the inflater
        // passed in.
        binding = LoginScreenBinding.inflate(layoutInflater)
        // A new presenter is made on each onCreateView and bound to this fragment as its
        // LoginView.
        presenter = LoginPresenter(this)
        rootView = binding.root
        setupListeners()
        if (Settings.getInstance().email != null) {
            binding.emailInput.setText(Settings.getInstance().email)
        }

        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        // Disposes any pending login subscription, so its callbacks no longer reach this fragment
        // once it is detached.
        presenter.clearDisposables()
    }

    fun navigateToHome() {
        // Cancels any remaining subscription before leaving the screen.
        presenter.clearDisposables()
        hostActivity.let {
            if (it is LoginActivity) {
                it.startMainWithoutSignUp()
            } else if (it is MainActivity) {
                // When logged in from inside MainActivity, remember-login is set and a
                // UserChangedEvent is posted before the menu is updated.
                Settings.getInstance().setRememberLogin(true)
                it.app.componentRegistry.post(UserChangedEvent())
                it.menuManager.onLoginCompleted()
            }
        }
    }

    companion object {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}
