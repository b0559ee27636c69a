/*
 * Lets the user edit the stored customer profile and save it, or delete the account. The view is
 * built once, filled from the customer kept in GsonUtility, and the email input is disabled.
 * Saving checks the required inputs, copies the trimmed texts into the stored customer, or a new
 * one if none is stored, sends it through the favourites manager and shows the customer returned;
 * deleting asks for confirmation first and, on success, sends the app back to startup. Both
 * requests run on the io scheduler and are held in one CompositeDisposable.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.binding.ProfileScreenBinding
import app.dialogs.ProfileDialogs
import app.validation.FieldValidator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import it.belrolix.base.AppBootstrap
import it.belrolix.base.network.services.profile.model.Cliente
import it.belrolix.base.utils.GsonUtility

/**
 * The stored customer's data, editable and saved to the profile; the email is the account's and
 * stays as it is.
 */
class ProfileFragment : BaseFragment() {

    lateinit var binding: ProfileScreenBinding
    /**
     * Cleared in onDestroy, matching the view that is kept while the fragment lives.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only on the first call; later calls return the same view, so listeners and the disabled
        // email are set once.
        if (rootView == null) {
            binding = ProfileScreenBinding.inflate(inflater)
            binding.backButton.setOnClickListener { hostActivity.onBackPressed() }
            binding.saveButton.setOnClickListener { onSaveClick() }
            // deleteProfile runs only from the dialog's callback; the click itself deletes
            // nothing.
            binding.delButton.setOnClickListener { ProfileDialogs.createProfileDeleteDialog(hostActivity) { _, _ -> deleteProfile() } }
            binding.textEmail.isEnabled = false
            rootView = binding.root
            showCliente(GsonUtility.getInstance().cliente)
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun showCliente(cliente: Cliente?) {
        // With no stored customer the inputs stay as they are.
        if (cliente == null) return
        binding.textEmail.setText(cliente.email)
        binding.textNome.setText(cliente.nome)
        binding.textCognome.setText(cliente.cognome)
        binding.textTelefono.setText(cliente.telefono)
        binding.textCell.setText(cliente.cellulare)
        binding.textIndirizzo.setText(cliente.indirizzo)
        binding.textCap.setText(cliente.cap)
        binding.textCitta.setText(cliente.citta)
        binding.textProv.setText(cliente.provincia)
    }

    // The sign-up form's required fields, in its order; stops at the first one missing
    private fun validateForm(): Boolean {
        // Because || stops at the first true, only the first failing field gets its error and the
        // fields after it keep whatever they showed before: an empty surname and an empty city
        // mark only the surname. The mobile number and email are not checked.
        return validate(binding.textNome, binding.textNomeLayout) ||
                validate(binding.textCognome, binding.textCognomeLayout) ||
                validate(binding.textTelefono, binding.textTelefonoLayout) ||
                validate(binding.textIndirizzo, binding.textIndirizzoLayout) ||
                validate(binding.textCitta, binding.textCittaLayout) ||
                validate(binding.textProv, binding.textProvLayout) ||
                validate(binding.textCap, binding.textCapLayout)
    }

    // FieldValidator returns true on error; as on the sign-up form, a field that passes loses its error.
    private fun validate(input: TextInputEditText, layout: TextInputLayout): Boolean {
        if (FieldValidator.validate(input, layout, requireContext())) return true
        layout.error = null
        return false
    }

    private fun onSaveClick() {
        // True means a field failed, so nothing is sent.
        if (validateForm()) return
        // The stored customer is edited when there is one; the email is never copied from the
        // input.
        val cliente = GsonUtility.getInstance().cliente ?: Cliente()
        cliente.nome = binding.textNome.text.toString().trim()
        cliente.cognome = binding.textCognome.text.toString().trim()
        cliente.telefono = binding.textTelefono.text.toString().trim()
        cliente.cellulare = binding.textCell.text.toString().trim()
        cliente.indirizzo = binding.textIndirizzo.text.toString().trim()
        cliente.cap = binding.textCap.text.toString().trim()
        cliente.citta = binding.textCitta.text.toString().trim()
        cliente.provincia = binding.textProv.text.toString().trim()
        // The keyboard is hidden before the loading indicator appears.
        hideKeyboard(hostActivity)
        showLoading()
        disposables.add(AppBootstrap.favouritesManager.updateProfile(cliente)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                // The form is refilled from the customer the update returns, so any value changed
                // there shows at once.
                showCliente(it)
            }, { showError() }))
    }

    // The account goes from the shop; then the app logs out as the drawer's logout does.
    private fun deleteProfile() {
        showLoading()
        disposables.add(AppBootstrap.favouritesManager.deleteProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                // Only a successful response leaves the screen; otherwise, as for a thrown error,
                // showError runs.
                if (it.isSuccessful) mainActivity.goToStartup() else showError()
            }, { showError() }))
    }

    companion object {
        @JvmStatic
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }
}
