/*
 * Collects a new customer's registration details from a form, validates them and passes a filled
 * Cliente to RegisterPresenter. Each validator returns true on error and puts a message on the
 * matching TextInputLayout. Text watchers rerun a field's validator as the user types, so errors
 * appear and clear live. The submit button runs validateForm over every field in a fixed order.
 * The public showSignupError and showCompletionDialog methods hide the loading state and choose
 * the dialog to show, and onCreateView must set binding and presenter before any listener can run.
 */
package app.register

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.SignupScreenBinding
import app.dialogs.AccountDialogs
import app.dialogs.TermsDialogs
import app.terms.TermsFragments
import app.base.BaseFragment
import app.util.TextLinkUtils
import app.validation.FieldValidator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import it.belrolix.base.feature.main.MainActivity
import it.belrolix.base.network.services.profile.model.Cliente
import it.papayaweb.lapulce.R
import java.util.regex.Pattern

/**
 * Fragment holding the signup form; created through Factory.newInstance.
 */
class SignupFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; the validators and watchers read it, so they must not run before
     * the view is created.
     */
    lateinit var binding: SignupScreenBinding
    lateinit var presenter: RegisterPresenter
    /**
     * Set by validateForm when it shows the accept-terms dialog, so onSubmitClick does not stack
     * the generic error dialog on top of it; onSubmitClick resets it after every click.
     */
    private var termsErrorShown = false

    // Returns true when the phone field is empty or malformed
    private fun validatePhone(): Boolean {
        // Stays false unless one of the two checks below fails, so a false return means the field
        // is valid and no error was set.
        var toReturn = false

        val mobilePattern = Pattern.compile(
            "([+]39|0039)?((38[{8,9}|{4,5}|0])|(34[{4-9}|0|2])|(37[1|3|5|7|0])|(36[6|8|0])|" +
                    "(39[{1-3}])|(33[{3-9}|0|1])|(35[{0,1}])|(32[{7-9}|0|4]))([\\d]{6,7})",
        )

        // Optional +39 or 0039, then a 0 followed by one to three digits from 1 to 9, an optional
        // separator, and six or more digits; for example "02-123456" matches as 0, 2, '-', 123456.
        val landlinePattern = Pattern.compile("([+]39|0039)?(0{1}[1-9]{1,3})[\\s|\\.|\\-]?(\\d{6,})")

        if (TextUtils.isEmpty(binding.textTelefono.text.toString())) {
            binding.textTelefonoLayout.error = getString(R.string.empty_error_string)
            toReturn = true
        }

        // The format check runs only when the field is not empty, so an empty field shows only the
        // empty-field message.
        if (!toReturn) {
            // The trimmed text must match the whole mobile pattern or the whole landline pattern;
            // matching either one is enough.
            if (!mobilePattern.matcher(
                    binding.textTelefono.text.toString().trim(),
                ).matches() &&
                !landlinePattern.matcher(
                    binding.textTelefono.text.toString().trim(),
                ).matches()
            ) {
                binding.textTelefonoLayout.error = getString(R.string.phone_format_error_string)
                toReturn = true
            }
        }

        return toReturn
    }

    /**
     * Same error convention as validatePhone, but it checks only the mobile pattern and accepts an
     * empty field.
     */
    private fun validateCellphone(): Boolean {
        var toReturn = false

        val mobilePattern = Pattern.compile(
            "([+]39|0039)?((38[{8,9}|{4,5}|0])|(34[{4-9}|0|2])|(37[1|3|5|7|0])|(36[6|8|0])|" +
                    "(39[{1-3}])|(33[{3-9}|0|1])|(35[{0,1}])|(32[{7-9}|0|4]))([\\d]{6,7})"
        )

        //Empty allowed
        if (!TextUtils.isEmpty(binding.textCell.text.toString())) {
            if (!mobilePattern.matcher(
                    binding.textCell.text.toString().trim()
                ).matches()
            ) {
                binding.textCellLayout.error = getString(R.string.phone_format_error_string)
                toReturn = true
            }
        }

        return toReturn
    }

    /**
     * Returns true and sets an error when the email is empty or fails Android's
     * Patterns.EMAIL_ADDRESS check on the trimmed text.
     */
    private fun validateEmail(): Boolean {
        var toReturn = false

        if (TextUtils.isEmpty(binding.textEmail.text.toString())) {
            binding.textEmailLayout.error = getString(R.string.username_error_string)
            toReturn = true
        }

        if (!toReturn) {
            if (!Patterns.EMAIL_ADDRESS.matcher(binding.textEmail.text.toString().trim()).matches()) {
                binding.textEmailLayout.error = getString(R.string.email_format_error_string)
                toReturn = true
            }
        }

        return toReturn
    }

    /**
     * Its parameters match a dialog click callback so it can be passed as ::goBack; it ignores
     * them.
     */
    private fun goBack(
        @Suppress("UNUSED_PARAMETER")
        di: DialogInterface,
        @Suppress("UNUSED_PARAMETER")
        i: Int,
    ) {
        hostActivity.onBackPressed()
    }

    /**
     * Turns part of the terms switch label into a link that opens the terms screen, drawn in the
     * primary color with no underline.
     */
    private fun setupTermsLink() {
        val text = getString(R.string.accept_term)
        val link = getString(R.string.accept_term_link)
        TextLinkUtils.setTextLink(binding.termsSwitch, text, link, object : ClickableSpan() {
            override fun onClick(widget: View) {
                openFragment(TermsFragments.create())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(hostActivity, R.color.color_primary)
                ds.isUnderlineText = false
            }
        })
    }

    /**
     * Wires the live validation and the submit button; onCreateView calls it right after the
     * binding is inflated.
     */
    private fun setupFields() {
        setupTermsLink()

        binding.textEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Ignores changes made while the field is unfocused, such as text set from code.
                if (!binding.textEmail.isFocused) return
                // validateEmail sets an error when the input is invalid, and this branch clears an
                // old error once the input becomes valid.
                if (!validateEmail() && binding.textEmailLayout.error != null) {
                    binding.textEmailLayout.error = null
                }
            }
        })

        binding.textTelefono.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (!binding.textTelefono.isFocused) return
                if (!validatePhone() && binding.textTelefonoLayout.error != null) {
                    binding.textTelefonoLayout.error = null
                }
            }
        })

        binding.textCell.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (!binding.textCell.isFocused) return
                if (!validateCellphone() && binding.textCellLayout.error != null) {
                    binding.textCellLayout.error = null
                }
            }
        })

        // The remaining required fields share FieldTextWatcher, which relies on FieldValidator
        // instead of the validators in this class.
        binding.textNome.bindFieldValidation(binding.textNomeLayout)
        binding.textCognome.bindFieldValidation(binding.textCognomeLayout)
        binding.textIndirizzo.bindFieldValidation(binding.textIndirizzoLayout)
        binding.textCitta.bindFieldValidation(binding.textCittaLayout)
        binding.textProv.bindFieldValidation(binding.textProvLayout)
        binding.textCap.bindFieldValidation(binding.textCapLayout)

        binding.registerButton.setOnClickListener(this::onSubmitClick)
    }

    /**
     * Extension that attaches a FieldTextWatcher bound to this field, its layout and the fragment.
     */
    private fun TextInputEditText.bindFieldValidation(layout: TextInputLayout) {
        this.addTextChangedListener(
            FieldTextWatcher(this, layout, this@SignupFragment),
        )
    }

    private fun onSubmitClick(
        @Suppress("UNUSED_PARAMETER")
        v: View,
    ) {
        // validateForm returns true on error, so the Cliente is built only when every check
        // passes.
        if (!validateForm()) {
            val cliente = Cliente()
            cliente.email = binding.textEmail.text.toString().trim()
            cliente.cognome = binding.textCognome.text.toString().trim()
            cliente.nome = binding.textNome.text.toString().trim()
            cliente.telefono = binding.textTelefono.text.toString().trim()
            cliente.indirizzo = binding.textIndirizzo.text.toString().trim()
            cliente.citta = binding.textCitta.text.toString().trim()
            cliente.provincia = binding.textProv.text.toString().trim()
            cliente.cap = binding.textCap.text.toString().trim()
            // Cell and notes are optional; empty text is still sent as an empty string.
            if (binding.textCell.text != null) {
                cliente.cellulare = binding.textCell.text.toString().trim()
            }
            if (binding.textNote.text != null) {
                cliente.note = binding.textNote.text.toString().trim()
            }

            // iscritto_nl is set to 1 only when the switch is on; otherwise Cliente's default
            // value is left as it is.
            if (binding.newsSwitch.isChecked) {
                cliente.iscritto_nl = 1
            }

            // The keyboard is hidden before the presenter call starts the registration.
            hideKeyboard(hostActivity)
            presenter.register(cliente)
        } else if (!termsErrorShown) {
            TermsDialogs.createErrorDialog(hostActivity, getString(R.string.signup_error_val_msg))
        }
        termsErrorShown = false
    }

    // Returns true when the field is empty or blank, as it is sent trimmed
    private fun validateRequired(
        text: TextInputEditText,
        layout: TextInputLayout,
    ): Boolean {
        // Trimming first means a field of only spaces counts as empty, which matches the trimmed
        // value that gets sent.
        if (TextUtils.isEmpty(text.text.toString().trim())) {
            layout.error = getString(R.string.empty_error_string)
            return true
        }

        return false
    }

    // Stops at the first invalid field; returns true if any field is invalid
    private fun validateForm(): Boolean {
        var err = validateEmail()
        if (!err) {
            err = validateRequired(binding.textNome, binding.textNomeLayout)
        }
        if (!err) {
            err = validateRequired(binding.textCognome, binding.textCognomeLayout)
        }
        if (!err) {
            err = validatePhone()
        }
        if (!err) {
            err = validateCellphone()
        }
        if (!err) {
            err = validateRequired(binding.textIndirizzo, binding.textIndirizzoLayout)
        }
        if (!err) {
            err = validateRequired(binding.textCitta, binding.textCittaLayout)
        }
        if (!err) {
            err = validateRequired(binding.textProv, binding.textProvLayout)
        }
        if (!err) {
            err = validateRequired(binding.textCap, binding.textCapLayout)
        }
        if (!err) {
            // Checked last, so the terms dialog appears only when every field is valid.
            err = !binding.termsSwitch.isChecked
            if (err) {
                termsErrorShown = true
                TermsDialogs.createAcceptTermsErrorDialog(hostActivity)
            }
        }

        return err
    }

    /**
     * Hides loading and builds the message from the status code read through
     * Counter.getInstance(). For example, 465 gives the signup_error_msg text followed by ": " and
     * the reg_cap_error text, while an unmapped code gives the base text alone.
     */
    fun showSignupError() {
        hideLoading()

        val errorInfo = Counter.getInstance()
        var message = when(errorInfo.statusCode) {
            463 -> getString(R.string.reg_email_error)
            464 -> getString(R.string.reg_address_error)
            465 -> getString(R.string.reg_cap_error)
            466 -> getString(R.string.reg_address_error)
            467 -> getString(R.string.reg_address_error)
            else -> null
        }

        message = getString(R.string.signup_error_msg) + (if (message == null) "" else ": $message")

        // Code 463 gets its own dialog that goes back on click, so the message built above is not
        // used in that case.
        if (errorInfo.statusCode == 463) {
            AccountDialogs.createSignupErrorDialog(hostActivity, ::goBack)
            return
        }

        TermsDialogs.createErrorDialog(hostActivity, message)
    }

    /**
     * Dialog callback used only when the host is a MainActivity, as the cast requires.
     */
    private fun returnToMain(
        @Suppress("UNUSED_PARAMETER")
        di: DialogInterface,
        @Suppress("UNUSED_PARAMETER")
        i: Int,
    ) {
        (hostActivity as MainActivity).goToStartup()
    }

    private fun goBackFromDialog(
        @Suppress("UNUSED_PARAMETER")
        di: DialogInterface,
        @Suppress("UNUSED_PARAMETER")
        i: Int,
    ) {
        hostActivity.onBackPressed()
    }

    /**
     * Disposes the presenter before showing the success dialog. The dialog's callback depends on
     * the host: a MainActivity goes to startup, and any other host goes back.
     */
    fun showCompletionDialog() {
        hideLoading()

        presenter.dispose()

        if (hostActivity is MainActivity) {
            AccountDialogs.createSignupSuccessActionDialog(hostActivity, ::returnToMain)
        } else {
            AccountDialogs.createSignupSuccessActionDialog(hostActivity, ::goBackFromDialog)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated with the fragment's layoutInflater and no parent container.
        binding = SignupScreenBinding.inflate(layoutInflater)
        // The presenter gets this fragment as its view; onDetach and showCompletionDialog dispose
        // it.
        presenter = RegisterPresenter(this)

        rootView = binding.root
        setupFields()

        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        presenter.dispose()
    }

    /**
     * Shared watcher for the plain required fields, with the same focus guard and clear-on-valid
     * rule as the watchers in setupFields. The fragment reference gives FieldValidator the host
     * activity.
     */
    class FieldTextWatcher(
        private val textInput: TextInputEditText,
        private val textLayout: TextInputLayout,
        private val fragment: SignupFragment,
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            if (!textInput.isFocused) return
            // The error is cleared only when FieldValidator.validate returns false and the layout
            // currently shows an error.
            if (!FieldValidator.validate(
                    textInput,
                    textLayout,
                    fragment.hostActivity,
                ) && textLayout.error != null
            ) {
                textLayout.error = null
            }
        }
    }

    /**
     * Named companion that gives callers a factory method for a new instance.
     */
    companion object Factory {
        fun newInstance(): SignupFragment {
            return SignupFragment()
        }
    }
}
