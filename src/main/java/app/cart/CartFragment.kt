/*
 * Shows the shared cart as a list and lets the user change quantities, tick rows, remove the
 * ticked rows, send their articles to favourites and move on to checkout. Every edit goes through
 * cartChanged, which recomputes the totals in CartManager, posts a CartUpdatedEvent on the app's
 * component registry and redraws through showCart. The adapter reads rows straight from the
 * CartManager singleton, while the ticked rows live in this fragment's selected list, filled by
 * the check boxes and used by showCart to enable the remove and favourite buttons.
 */
package app.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.binding.CartFragmentBinding
import app.binding.CartItemBinding
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import events.CartUpdatedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import it.belrolix.base.AppBootstrap
import it.belrolix.base.network.services.articoli.model.CartRow
import it.belrolix.base.network.services.profile.model.FavouriteReq
import it.belrolix.base.utils.ViewUtils
import it.papayaweb.lapulce.R
import snackbar.SnackbarHelper

/**
 * The cart: one row per article with its quantity, the rows picked to remove or to keep as
 * favourites, the total and the way on to the checkout.
 */
class CartFragment : BaseFragment() {

    lateinit var binding: CartFragmentBinding
    /**
     * The process-wide cart; the adapter reads the same rows list, so edits here show on the next
     * notify.
     */
    private val cart = CartManager.getInstance()
    /**
     * Compared by equals through contains, remove and removeAll.
     */
    private val selected: MutableList<CartRow> = ArrayList()
    /**
     * Holds the favourites request so onDestroyView can drop it when the view goes.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CartFragmentBinding.inflate(layoutInflater)
        rootView = binding.root
        ViewUtils.setupList(activity, binding.productsList)
        binding.productsList.adapter = RowAdapter()
        binding.backButton.setOnClickListener { mainActivity.onBackPressed() }
        binding.addToCartButton.setOnClickListener { mainActivity.menuManager.openCheckout() }
        binding.delFavButton.setOnClickListener { removeSelected() }
        binding.addToFavButton.setOnClickListener { addSelectedToFavourites() }
        showCart()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    private fun showCart() {
        // Three rows holding 1, 2 and 4 items give the total label followed by (7), since
        // totalQuantity sums quantities, not rows.
        binding.quantityText.text = getString(R.string.totale) + " (" + cart.totalQuantity + ")"
        binding.priceText.text = "\u20AC " + cart.total.toPlainString()
        // Checkout is only offered while the cart has rows; the two selection buttons need at
        // least one ticked row.
        binding.addToCartButton.isEnabled = cart.rows.isNotEmpty()
        binding.delFavButton.isEnabled = selected.isNotEmpty()
        binding.addToFavButton.isEnabled = selected.isNotEmpty()
        // The whole list is redrawn after every change.
        binding.productsList.adapter?.notifyDataSetChanged()
    }

    private fun cartChanged() {
        cart.recalculateTotals()
        // Other screens learn of the change through the event; this fragment redraws itself
        // directly.
        mainActivity.app.componentRegistry.post(CartUpdatedEvent())
        showCart()
    }

    // Quantities stay between 1 and the article's stock.
    private fun changeQuantity(row: CartRow, delta: Int) {
        // With stock 5 and quantity 5, plus gives 6 and is ignored; with quantity 1, minus gives 0
        // and is ignored, so rows leave the cart only by being ticked and removed.
        val quantity = row.quantita + delta
        if (quantity < 1 || quantity > row.articolo.giacenza) return
        row.quantita = quantity
        cartChanged()
    }

    private fun removeSelected() {
        // Drops every row equal to a ticked one, then empties the selection so showCart disables
        // the two buttons again.
        cart.rows.removeAll(selected)
        selected.clear()
        cartChanged()
    }

    private fun addSelectedToFavourites() {
        showLoading()
        // Sends the ticked rows' articles; the request runs on the io scheduler and its result
        // arrives on the main thread, where views may be touched.
        disposables.add(AppBootstrap.favouritesManager.postFavourites(FavouriteReq.getRequest(selected.map { it.articolo }))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                // A response that is not successful is treated like a thrown error; on success the
                // snackbar's action opens the favourites.
                if (!it.isSuccessful) showError()
                else SnackbarHelper.show(mainActivity, getString(R.string.generic_success), Snackbar.LENGTH_LONG, getString(R.string.go_to_fav)) {
                    mainActivity.menuManager.openFavourites()
                }
            }, { showError() }))
    }

    inner class RowAdapter : RecyclerView.Adapter<RowAdapter.RowHolder>() {

        inner class RowHolder(val binding: CartItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
            RowHolder(CartItemBinding.inflate(LayoutInflater.from(parent.context)))

        override fun getItemCount(): Int = cart.rows.size

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val row = cart.rows[position]
            val articolo = row.articolo
            // Prices are computed on the article before its discounted price is read.
            articolo.calcultePrices()
            holder.binding.prodDesc.text = articolo.descrizione
            holder.binding.prodCasaEd.text = articolo.casa_editrice_text
            holder.binding.prodPrezzo.text = articolo.priceDiscounted.toPlainString() + " €"
            holder.binding.quantityText.text = row.quantita.toString()
            if (articolo.image_good_url != null)
                Glide.with(holder.binding.prodImage.context).load(articolo.image_good_url).into(holder.binding.prodImage)
            // The listener is detached before the checked state is restored, so rebinding a
            // recycled holder does not add or remove rows from the selection.
            holder.binding.checkBox.setOnCheckedChangeListener(null)
            holder.binding.checkBox.isChecked = selected.contains(row)
            holder.binding.checkBox.setOnCheckedChangeListener { _, checked ->
                if (checked) selected.add(row) else selected.remove(row)
                showCart()
            }
            // Each tap moves the quantity by one, within the bounds checked in changeQuantity.
            holder.binding.minusButton.setOnClickListener { changeQuantity(row, -1) }
            holder.binding.plusButton.setOnClickListener { changeQuantity(row, 1) }
        }
    }

    companion object {
        fun newInstance(): CartFragment {
            return CartFragment()
        }
    }
}
