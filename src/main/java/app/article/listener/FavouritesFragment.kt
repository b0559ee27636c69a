/*
 * Screen for the user's favourites. The presenter loads the list and hands it to showFavourites,
 * which puts it in the adapter, clears the selection and refreshes the buttons. Toolbar buttons
 * open confirmation dialogs, and each confirm callback asks the presenter to remove items or
 * disable notifications for the whole list or for the ticked items. Each success the presenter
 * reports triggers a reload. The adapter must exist before any button update, since those read its
 * lists.
 */
package app.article.listener

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.cart.CartManager
import app.dialogs.FavoriteDialogs
import it.belrolix.base.network.services.articoli.model.Articolo
import it.belrolix.base.network.services.profile.model.Favourite
import it.belrolix.base.utils.ViewUtils

class FavouritesFragment : BaseFragment(), ArticleListener, FavouritesView {
    lateinit var binding: app.binding.FavouriteBinding
    private lateinit var adapter: FavouritesAdapter
    lateinit var presenter: FavouritesPresenter

    fun reload() {
        mainActivity.updateHeader()
        loadFavourites()
    }

    private fun bindListeners() {
        // Each confirm handler only opens a dialog; the real action runs from the dialog's confirm
        // callback.
        binding.cartBackButton.setOnClickListener(this::onBackClick)
        binding.favClearButton.setOnClickListener(this::confirmClearAll)
        binding.favDisableNot.setOnClickListener(this::confirmDisableAllNotifications)
        binding.favDelButton.setOnClickListener(this::confirmDeleteSelected)
    }

    private fun onBackClick(view: View) {
        mainActivity.onBackPressed()
    }

    private fun confirmClearAll(view: View?) {
        FavoriteDialogs.createDeleteAllFavoritesDialog(
            activity,
            this::clearAll
        )
    }

    private fun clearAll(dlg: DialogInterface, i: Int) {
        // Uses the list last passed to showFavourites.
        presenter.removeFavourites(adapter.favourites)
    }

    private fun confirmDisableAllNotifications(view: View?) {
        FavoriteDialogs.createDisableAllNotificationsDialog(activity, this::disableAllNotifications)
    }

    private fun disableAllNotifications(dlg: DialogInterface, i: Int) {
        presenter.disableNotifications(adapter.favourites)
    }

    private fun confirmDeleteSelected(view: View?) {
        FavoriteDialogs.createDeleteSelectedFavoritesDialog(activity, this::deleteSelected)
    }

    private fun deleteSelected(dlg: DialogInterface, i: Int) {
        // Passes the adapter's own selected list; it is cleared when showFavourites delivers the
        // next list.
        presenter.removeFavourites(adapter.selected)
    }

    private fun setupRecyclerView() {
        ViewUtils.setupList(activity, binding.productsList)
        binding.productsList.adapter = adapter
    }

    private fun enableNotify(articolo: Articolo, dlg: DialogInterface, i: Int) {
        // The second argument of addFavourite sets notifications: true here, false in
        // disableNotify.
        presenter.addFavourite(articolo.id, true)
    }

    private fun disableNotify(articolo: Articolo, dlg: DialogInterface, i: Int) {
        presenter.addFavourite(articolo.id, false)
    }

    /**
     * Clear and disable stay off while the list is empty; favDelButton is driven by
     * onSelectionChanged.
     */
    private fun updateButtons() {
        if (adapter.favourites.size == 0) {
            binding.favClearButton.isEnabled = false
            binding.favDisableNot.isEnabled = false
        } else {
            binding.favClearButton.isEnabled = true
            binding.favDisableNot.isEnabled = true
        }
    }

    fun loadFavourites() {
        presenter.loadFavourites()
    }

    override fun onItemOpened(item: Articolo) {
        mainActivity.menuManager.openArticle(item)
    }

    override fun onItemAddToCart(articolo: Articolo) {
        CartManager.getInstance().addToCart(articolo, 1, activity)
    }

    override fun showFavourites(favourites: List<Favourite>) {
        // calcultePrices runs on every item before the adapter binds them.
        for (f: Favourite in favourites) {
            f.calcultePrices()
        }
        adapter.favourites = favourites
        // A new list starts with nothing selected, which hides the delete-selected button.
        adapter.selected.clear()
        onSelectionChanged()
        binding.productsList.adapter = adapter
        adapter.notifyDataSetChanged()
        updateButtons()
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the layout does not shift as items
     * are ticked.
     */
    override fun onSelectionChanged() {
        if (adapter.selected.size > 0)
            binding.favDelButton.visibility = View.VISIBLE
        else
            binding.favDelButton.visibility = View.INVISIBLE
    }

    override fun onEnableNotifications(articolo: Articolo) {
        // The lambda captures articolo, so the confirm button acts on the item whose row was
        // clicked.
        FavoriteDialogs.createEnableNotificationsDialog(
            activity
        ) { dialog: DialogInterface, which: Int -> enableNotify(articolo, dialog, which) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = app.binding.FavouriteBinding.inflate(layoutInflater)
        rootView = binding.root
        // The adapter starts with an empty list so updateButtons and onSelectionChanged can read
        // it; clear and disable start disabled.
        adapter = FavouritesAdapter(ArrayList(), this)
        updateButtons()
        bindListeners()
        setupRecyclerView()
        onSelectionChanged()
        // The presenter is created last; its load result comes back through showFavourites.
        presenter = FavouritesPresenter(this)
        presenter.loadFavourites()
        return rootView;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter lives only as long as the view; the next onCreateView makes a new one.
        presenter.dispose()
    }

    override fun onDisableNotifications(articolo: Articolo) {
        FavoriteDialogs.createDisableNotificationsDialog(
            activity
        ) { dialog: DialogInterface, which: Int -> disableNotify(articolo, dialog, which) }
    }

    // Every change the presenter reports shows the list again.
    override fun showSuccess() {
        reload()
    }

    override fun isBackAllowed(): Boolean {
        return true
    }

    companion object {
        fun newInstance(): FavouritesFragment {
            return FavouritesFragment()
        }
    }
}
