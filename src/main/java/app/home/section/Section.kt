/*
 * Pairs a title with a list of articles. Ordering, equality and hashing all use only position, so
 * sections with the same position count as equal whatever their titles or items.
 */
package app.home.section

import it.belrolix.base.network.services.articoli.model.Articolo

class Section : Comparable<Section> {
    var position: Int = 0
    var title: String = ""
    var items: List<Articolo> = ArrayList()

    override fun compareTo(other: Section): Int {
        return position.compareTo(other.position)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val section = other as Section

        return position == section.position
    }

    override fun hashCode(): Int {
        return position
    }

}
