/*
 * Told when the user removes one active filter item.
 */
package app.filter2

import it.belrolix.base.network.services.articoli.model.FilterItem

interface FilterSelectionListener {
    fun onFilterRemoved(item: FilterItem)
}
