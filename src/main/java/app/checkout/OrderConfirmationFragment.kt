/*
 * Shows the order number after a successful order and closes itself when the button is pressed.
 * The Ordine is kept in the arguments bundle and read back on each access, so the no-argument
 * constructor used on recreation still finds it. setupView runs only while rootView is null, so
 * the text and listener are set once per root view.
 */
package app.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.binding.FragmentOrderSuccessBinding
import it.belrolix.base.network.services.articoli.model.Ordine
import it.papayaweb.lapulce.R

class OrderConfirmationFragment() : BaseFragment() {

    // The order travels in the arguments, so the fragment manager can build the screen again.
    constructor(ordine: Ordine) : this() {
        arguments = Bundle().apply { putSerializable("ordine", ordine) }
    }

    /**
     * requireArguments throws if no arguments were set, as when the empty constructor is used
     * directly.
     */
    private val ordine: Ordine
        get() = requireArguments().getSerializable("ordine") as Ordine

    lateinit var binding: FragmentOrderSuccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOrderSuccessBinding.inflate(layoutInflater)
        if (rootView == null) {
            rootView = binding.root
            setupView()
        }
        return rootView
    }

    private fun setupView() {
        var ordineNumeroMessage = getString(R.string.ordine_msg_msg_1);
        // The message is the resource text, a space, then numero_ordine.
        ordineNumeroMessage += " " + ordine.numero_ordine

        binding.ordineNumeroText.text = ordineNumeroMessage
        binding.sendOrderButton.setOnClickListener(View.OnClickListener {
            onDoneClicked(it)
        })
    }

    private fun onDoneClicked(view: View) {
        mainActivity.menuManager.closeOrderConfirmation()
        // Back, held since the order succeeded (setNavigationActive(true)), is let go after
        // closing.
        mainActivity.setNavigationActive(false)
    }

    override fun isModal(): Boolean {
        return true
    }

    companion object {
        /**
         * Goes through the secondary constructor, so the order is stored in the arguments.
         */
        fun newInstance(ordine: Ordine): OrderConfirmationFragment {
            return OrderConfirmationFragment(ordine)
        }
    }
}
