/*
 * Shows the checkout screen with the cart total, a choice between delivery to the saved address
 * and pickup at the shop, and a note field, then hands the order to OrderPresenter. onCreateView
 * creates the binding and presenter before wiring listeners, because both are used from them. The
 * saved Cliente is read once during setup and captured by the confirm handler. On success,
 * showOrderPlaced empties the cart, posts CartUpdatedEvent and opens the confirmation screen. The
 * presenter's subscriptions are disposed in onDestroyView.
 */
package app.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.binding.CheckoutFragmentBinding
import app.cart.CartManager
import app.dialogs.AddressDialogs
import events.CartUpdatedEvent
import settings.Settings
import it.belrolix.base.network.services.articoli.model.OrderResponse
import it.belrolix.base.network.services.profile.model.Cliente
import it.belrolix.base.utils.GsonUtility
import it.papayaweb.lapulce.R

class CheckoutFragment : BaseFragment() {

    /**
     * Built in onCreateView with this fragment as its view, so it must not be touched before
     * onCreateView runs.
     */
    lateinit var presenter: OrderPresenter

    lateinit var binding: CheckoutFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflates with the fragment's own layoutInflater, not the inflater parameter, and
        // attaches nothing to container.
        binding = CheckoutFragmentBinding.inflate(layoutInflater)
        rootView = binding.root
        presenter = OrderPresenter(this)

        setupListeners()

        showCartTotal()

        return rootView
    }

    private fun setupListeners() {

        // The two options sit in separate radio groups, so each handler checks its own group and
        // clears the other to keep only one choice checked.
        binding.deliveryOption.setOnClickListener(View.OnClickListener{onMineSelected(it)}) //MIO
        binding.pickupOption.setOnClickListener(View.OnClickListener{ onShopSelected(it) }) //NEG

        // Delivery is the default every time the view is created.
        binding.pickupOption.isChecked = false
        binding.deliveryOption.isChecked = true


        val cliente = GsonUtility.getInstance().getCliente()

        // While a spot is selected, the saved address is not copied into the delivery fields.
        val spotSelected = Settings.getInstance().isSpotSelected()
        if (!spotSelected && cliente != null) {
            binding.myAddressText.text = cliente.indirizzo
            binding.myCapText.text = cliente.cap
            // Province and city are joined only when both are present, avoiding a literal "null"
            // in the city text.
            if (cliente.provincia != null && cliente.citta != null) {
                binding.myCityText.text = cliente.provincia + ", " + cliente.citta;
            }
        }

        binding.modButton.setOnClickListener { mainActivity.menuManager.openProfile() }
        binding.cartBackButton.setOnClickListener(View.OnClickListener{onContinueClicked(it)})
        // cliente is captured here, so confirm checks the value read at setup, not a later one.
        binding.confirmButton.setOnClickListener(View.OnClickListener{onConfirmClicked(it, cliente)})
    }

    private fun onMineSelected(view: View) {
        binding.pickupGroup.clearCheck()
        binding.deliveryGroup.check(R.id.radio_mio)
    }

    private fun onShopSelected(view: View) {
        binding.pickupGroup.check(R.id.radio_negozio)
        binding.deliveryGroup.clearCheck()
    }

    private fun onContinueClicked(view: View) {
        mainActivity.menuManager.continueShopping()
    }

    private fun onConfirmClicked(view: View, cliente: Cliente?) {
        val isDeliverySelected = binding.deliveryOption.isChecked
        if (isDeliverySelected) {

            var addressOk = false

            // Check preferenze utente, se ON vuol dire che non ha indirizzo preferito
            val spotSelected = Settings.getInstance().isSpotSelected()
            // Delivery needs a full saved address: a selected spot, a missing Cliente, or a null
            // or empty indirizzo, cap, provincia or citta opens the incomplete-address dialog, and
            // no order is sent.
            if (spotSelected || cliente == null || cliente.indirizzo == null || cliente.indirizzo.isEmpty() || cliente.cap == null || cliente.cap.isEmpty() || cliente.provincia == null || cliente.provincia.isEmpty() ||
                cliente.citta == null || cliente.citta.isEmpty()) {
                AddressDialogs.createIncompleteAddressDialog(mainActivity)
            } else {
                addressOk = true // Abbiamo un indirizzo preferito valido, provo l'ordine
            }

            if (addressOk) {
                // Shop pickup is sent as 1 when the pickup option is checked, else 0.
                presenter.placeOrder(binding.noteInput.text?.toString(), if(binding.pickupOption.isChecked) 1 else 0)
            }

        } else {
            // Pickup skips the address check, and the pickup flag is still read from pickupOption.
            presenter.placeOrder(binding.noteInput.text?.toString(), if(binding.pickupOption.isChecked) 1 else 0)
        }
    }

    fun showOrderPlaced(ordine: OrderResponse) {

        mainActivity.setNavigationActive(true)

        // Reset del carrello qui una volta l'ordine confermato dal backend
        CartManager.getInstance().clearCart()
        // Totals are recalculated right after clearing, so the cart total matches the empty cart
        // before CartUpdatedEvent is posted.
        CartManager.getInstance().recalculateTotals()

        mainActivity.app.componentRegistry.post(CartUpdatedEvent())

        // Passes the Ordine held inside the response, which the confirmation screen needs for the
        // order number.
        mainActivity.menuManager.showOrderConfirmation(ordine.ordine)

    }

    private fun showCartTotal() {
        val total = CartManager.getInstance().total
        // toPlainString avoids scientific notation; for example, a total of 1.2E+2 is shown as "€
        // 120".
        binding.totalValue.text = "\u20AC " + total.toPlainString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing cancels a pending createOrder, so its callbacks don't reach a view that no
        // longer exists.
        presenter.dispose()
    }

    override fun isModal(): Boolean {
        return true
    }

    companion object {
        fun newInstance(): CheckoutFragment {
            return CheckoutFragment()
        }
    }
}
