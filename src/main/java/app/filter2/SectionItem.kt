package app.filter2

import it.belrolix.base.network.services.articoli.model.FilterItem

/**
 * One section of active filters: its title and the values with their ids.
 */
class SectionItem(var titolo: String, var items: MutableList<FilterItem>, var ids: MutableList<Any>)
