/*
 * Keeps the process-wide cart: its rows, the total price and the total number of items. Rows are
 * read from a saved preference as JSON when the single instance is built, and each change
 * recomputes the totals and posts a CartUpdatedEvent through the component registry.
 */
package app.cart

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import events.CartUpdatedEvent
import it.belrolix.base.network.services.articoli.model.Articolo
import it.belrolix.base.network.services.articoli.model.CartRow
import registry.ComponentRegistry
import settings.Settings
import java.math.BigDecimal

/**
 * The shopping cart. Rows are restored from the settings when the cart is created and written
 * back by saveRows.
 */
class CartManager internal constructor() {
    /**
     * With nothing stored the preference is null and Gson yields null, so the cart starts empty.
     */
    val rows: MutableList<CartRow> = Gson().fromJson<MutableList<CartRow>>(
        Settings.getInstance().preferences.getString(ROWS, null), object : TypeToken<MutableList<CartRow>>() {}.type
    ) ?: ArrayList()
    var total: BigDecimal = BigDecimal.ZERO
        private set
    var totalQuantity = 0
        private set

    init {
        recalculateTotals()
    }

    fun addToCart(articolo: Articolo, quantity: Int, context: Context?) {
        // Articles are matched by id, so adding one already in the cart raises that row's quantity
        // instead of making a second row; a new row starts at zero and then gets the quantity
        // added.
        val row = rows.find { it.articolo_id == articolo.id }
            ?: CartRow().also { it.articolo = articolo; it.articolo_id = articolo.id; rows.add(it) }
        row.quantita += quantity
        recalculateTotals()
        ComponentRegistry.getInstance().post(CartUpdatedEvent())
    }

    fun clearCart() {
        rows.clear()
        recalculateTotals()
        ComponentRegistry.getInstance().post(CartUpdatedEvent())
    }

    // Totals use each article's discounted price.
    fun recalculateTotals() {
        total = rows.fold(BigDecimal.ZERO) { sum, row -> sum.add(row.articolo.getTotal(row.quantita)) }
        totalQuantity = rows.sumOf { it.quantita }
    }

    fun saveRows() {
        Settings.getInstance().preferences.edit().putString(ROWS, Gson().toJson(rows)).apply()
    }

    companion object {
        private const val ROWS = "cart_rows"
        /**
         * Built on first use by getInstance, once per process.
         */
        private val cart by lazy { CartManager() }

        fun getInstance(): CartManager = cart
    }
}
