/*
 * Shows a password-reset dialog that takes an email address, checks that it is non-empty and
 * well-formed, and passes it to LoginPresenter. onCreateView builds the binding and the presenter
 * before it wires the listeners, so both must exist before any other method runs, and
 * onDestroyView disposes the presenter. The presenter calls showLoading and hideLoading, then
 * exactly one of onResetSent, onUserNotFound or onResetFailed. Each of these three turns the send
 * button back on and shows its own outcome.
 */
package app.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import app.base.BaseActivity
import app.binding.DialogResetPasswordBinding
import app.dialogs.AccountDialogs
import settings.Settings
import it.papayaweb.lapulce.R

class LoginFragment : DialogFragment() {

    lateinit var binding: DialogResetPasswordBinding
    lateinit var presenter: LoginPresenter

    private fun setupListeners() {

        // The stored email is filled in before the watcher is attached, so this setText does not
        // run the check below.
        if (Settings.getInstance().email != null) {
            binding.textUsername.setText(Settings.getInstance().email)
        }

        binding.textUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                // The focus check limits the check to the user's own typing. hasErrors also sets
                // the message whenever the text is invalid, so errors appear live while typing,
                // not only on submit.
                if (!binding.textUsername.isFocused) return
                // Clear the shown error once the input is valid again
                if (!hasErrors()) {
                    if (binding.textUsernameLayout.error != null) {
                        binding.textUsernameLayout.error = null
                    }
                }
            }
        })

        binding.inviaButton.setOnClickListener { this@LoginFragment.onSubmitClicked(it) }
    }

    /**
     * The button stays disabled until a presenter callback turns it back on, which blocks a second
     * request while one is pending.
     */
    private fun onSubmitClicked(v: View) {
        if (!hasErrors()) {
            binding.inviaButton.isEnabled = false
            binding.textUsername.hideKeyboard()
            val email = binding.textUsername.text.toString().trim()
            presenter.sendPasswordReset(email)
        }
    }

    private fun hasErrors(): Boolean {
        var hasErrors = false

        if (TextUtils.isEmpty(binding.textUsername.text.toString())) {
            binding.textUsernameLayout.error = getString(R.string.username_error_string)
            hasErrors = true
        }

        if (!hasErrors && !Patterns.EMAIL_ADDRESS.matcher(binding.textUsername.text.toString().trim()).matches()) {
            binding.textUsernameLayout.error = getString(R.string.email_format_error_string)
            hasErrors = true
        }

        return hasErrors
    }

    /**
     * The dialog is dismissed first, and then the confirmation message opens on the host activity.
     */
    fun onResetSent() {
        binding.textUsername.hideKeyboard()
        binding.inviaButton.isEnabled = true
        dismiss()
        AccountDialogs.createPasswordResetMessageDialog(activity)
    }

    /**
     * An error is shown only when the host is a BaseActivity. Otherwise the button is only turned
     * back on.
     */
    fun onResetFailed() {
        binding.inviaButton.isEnabled = true
        if (activity is BaseActivity) {
            binding.textUsername.hideKeyboard()
            (activity as BaseActivity).showError()
        }
    }

    /**
     * The not-found dialog opens whatever the host type is. Only hiding the keyboard depends on
     * BaseActivity.
     */
    fun onUserNotFound() {
        binding.inviaButton.isEnabled = true
        if (activity is BaseActivity) {
            binding.textUsername.hideKeyboard()
        }
        AccountDialogs.createPasswordResetErrorDialog(activity)
    }

    /**
     * The loading state, including the button lock, applies only under a BaseActivity host.
     */
    fun showLoading() {
        if (activity is BaseActivity) {
            binding.inviaButton.isEnabled = false
            (activity as BaseActivity).showLoading()
        }
    }

    fun hideLoading() {
        if (activity is BaseActivity) {
            binding.inviaButton.isEnabled = true
            (activity as BaseActivity).hideLoading()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogResetPasswordBinding.inflate(inflater)
        presenter = LoginPresenter(this)
        setupListeners()
        return binding.root
    }

    /**
     * Disposing here stops a late reply from calling into a view that has been destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.dispose()
    }

    /**
     * Hides the soft keyboard for the window this view is attached to, using the default flags
     * value 0.
     */
    fun View.hideKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }
}
